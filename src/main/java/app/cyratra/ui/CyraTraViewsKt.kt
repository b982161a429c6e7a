/*
 * Renders one list row showing a user's avatar, a column of user details and an accent-coloured
 * action button. The details column takes the leftover width, so the button keeps its natural size
 * at the right edge. Tapping the button hands the captured Android context and the item's id to
 * the view model's cyraTraService. The row keeps no state of its own.
 */
package app.cyratra.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import com.hh.emo.lib.res.user.CyraTraListItemResDto
import app.emo.compose.CoilImage
import io.circleClip
import app.util2.elapsedDaysSince
import app.theme.colorAccent
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary

@Composable
fun CyraTraListItem(
    modifier: Modifier = Modifier,
    vm: CyraTraListViewModel,
    item: CyraTraListItemResDto
) {
    // The context is read here during composition because the click lambda runs outside
    // composition, where CompositionLocals cannot be read.
    val localContext = LocalContext.current

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 用户头像
        CoilImage(
            modifier = Modifier.size(55.dp).circleClip(),
            model = item.userIconUrl
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives this column all the width left after the 55dp avatar, the 12dp spacer
        // and the button.
        Column(
            modifier = Modifier.weight(1f).wrapContentHeight()
        ) {
            Text(
                text = "ID: ${item.userId}",
                textAlign = TextAlign.Start,
                style = TextStyle(color = colorTextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            )
            // When userBirthday is null, an empty string fills the placeholder, so the line still
            // shows the resource text.
            Text(
                text = stringResource(R.string.res_str_placeholder47, item.userBirthday?.elapsedDaysSince() ?: ""),
                textAlign = TextAlign.Start,
                style = TextStyle(color = colorTextSecondary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            )
            Spacer(modifier = Modifier.height(3.dp))
            // A null userLocation is handled the same way, with an empty string passed to the
            // format resource.
            Text(
                text = stringResource(R.string.res_str_placeholder48, item.userLocation ?: ""),
                textAlign = TextAlign.Start,
                style = TextStyle(color = colorTextSecondary, fontSize = 12.sp, fontWeight = FontWeight.Normal)
            )
        }

        // Modifier order matters: clip comes first so the background and ripple are rounded, and
        // padding comes last so the coloured area includes it. percent = 2 is measured on the
        // shorter side, so a 30dp-high button gets 0.6dp corners.
        Text(
            text = stringResource(R.string.res_str_rob_order),
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(percent = 2))
                .clickable {
                    // The row's item.id is passed here, not item.userId.
                    vm.cyraTraService.cyraTra(localContext, item.id)
                }
                .background(colorAccent)
                .padding(horizontal = 28.dp, vertical = 4.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
        )
    }
}
