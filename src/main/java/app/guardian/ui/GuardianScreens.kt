/*
 * Builds a Compose ranking screen. GuardianList paints a vertical gradient that reaches under the
 * status bar, then shows an app bar, a podium row of three MedalIcon columns, and a rounded
 * Surface holding a LazyColumn that fills the remaining height. MedalIcon stacks a medal image, a
 * round avatar picked at random from SampleUrls, and two lines of white text. StatsSection lays
 * out one row of rank, avatar, name and value in AppColors theme colors, and GuardianListPreview
 * renders GuardianList for the tooling preview.
 */
package app.guardian.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import com.xiaojinzi.support.ktx.h
import app.dialog.ui.AppBar
import app.dialog.ui.loadImage
import app.colors.colorGradientEnd
import app.colors.colorGradientStart
import app.colors.AppColors
import app.theme.titleStyleOf
import chat.SampleUrls

/**
 * The caller's modifier goes on the outer Column, so the weight and offsets that GuardianList
 * passes in position the whole stack, while the children are centered horizontally inside it.
 */
@Composable
fun MedalIcon(modifier: Modifier = Modifier, iconRes: Int) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The avatar URL below is wrapped in remember, so it stays the same across recompositions
        // and is picked again only when this MedalIcon leaves and re-enters composition.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        // Avatar slightly overlaps the medal above it
        loadImage(
            modifier = Modifier
                .offset(y = (-7).dp)
                .size(48.dp)
                .clip(CircleShape),
            data = remember { SampleUrls.avatarUrls.random() },
        )
        // Offset only moves where the avatar is drawn, not its layout slot, so 7 dp of empty space
        // shows below the avatar before this 5 dp gap.
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = "测试名字",
            style = titleStyleOf(
                typography = MaterialTheme.typography
            ).copy(
                color = Color.White,
            ),
        )
        // A 0 dp spacer adds no space, so the second text line sits directly under the name.
        Spacer(modifier = Modifier.height(0.dp))
        Text(
            text = "444",
            style = MaterialTheme.typography.body2.copy(
                color = Color.White,
            ),
        )
    }
}

@Composable
fun GuardianList() {

    // The three colors are spread evenly at 0, 0.5 and 1, so the start color fades into the end
    // color by halfway down and the lower half is solid end color.
    val colors: List<Color> = listOf(
        colorGradientStart,
        colorGradientEnd,
        colorGradientEnd,
    )
    // A Float.POSITIVE_INFINITY coordinate resolves to the size of the drawing area, so the
    // gradient runs from the top to the bottom of the Column whatever its height.
    val linearGradientBrush = Brush.linearGradient(
        colors = colors, start = Offset(x = 0f, y = 0f),
        end = Offset(x = 0f, y = Float.POSITIVE_INFINITY),
    )


    // The background is applied before statusBarsPadding, so the gradient also fills the area
    // under the status bar while the content starts below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(linearGradientBrush)
            .statusBarsPadding()
    ) {
        // A transparent bar lets the gradient behind it show through.
        AppBar(
            backgroundColor = Color.Transparent,
            iconColor = Color.White,
            titleColor = Color.White,
            title = h(R.string.res_str_guardian_list),
            titleAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Each MedalIcon gets weight 1f, so the row is split into equal thirds, and
        // wrapContentSize centers each icon within its third.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
        ) {
            // Second and third place sit lower than first place
            MedalIcon(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize()
                    .offset(y = 20.dp),
                iconRes = R.drawable.res_medal_two2
            )
            // The Row order is second, first, third, which places first place in the middle, drawn
            // higher because it has no offset.
            MedalIcon(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize(),
                iconRes = R.drawable.res_medal_one2
            )
            MedalIcon(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize()
                    .offset(y = 20.dp),
                iconRes = R.drawable.res_medal_three2
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // weight(1f) gives the Surface all the height left after the app bar, spacers and podium.
        // Because clip comes after the padding, the large theme shape rounds the inset area.
        Surface(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp, vertical = 0.dp)
                .padding(bottom = 6.dp)
                .clip(MaterialTheme.shapes.large),
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(bottom = 20.dp),
            ) {
            }
        }
    }


}

/**
 * Renders the whole screen in the IDE preview, with a random avatar in each medal.
 */
@Preview
@Composable
fun GuardianListPreview() {
    GuardianList()
}

/**
 * The caller's modifier goes on the Row. The name text takes weight 1f, so it absorbs the width
 * left over by the fixed pieces, is centered in that space, and pushes the trailing number to the
 * row's end.
 */
@Composable
fun StatsSection(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "04",
            style = titleStyleOf(
                typography = MaterialTheme.typography
            ).copy(
                color = AppColors.rankTextColor,
            ),
        )
        Spacer(
            modifier = Modifier.width(20.dp),
        )
        // Like MedalIcon, the avatar URL is kept with remember, so it does not change on
        // recomposition.
        loadImage(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape),
            data = remember { SampleUrls.avatarUrls.random() },
        )
        Spacer(
            modifier = Modifier.width(12.dp),
        )
        Text(
            text = "asdad",
            modifier = Modifier
                .weight(1f)
                .wrapContentSize(),
            style = titleStyleOf(
                typography = MaterialTheme.typography
            ).copy(
                color = AppColors.itemText,
            ),
        )

        Spacer(
            modifier = Modifier.width(12.dp),
        )

        Text(
            text = "18",
            style = titleStyleOf(
                typography = MaterialTheme.typography
            ).copy(
                color = AppColors.itemText,
            ),
        )
    }
}
