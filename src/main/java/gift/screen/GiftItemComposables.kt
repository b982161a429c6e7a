/*
 * Holds composable lambdas for the gift list: a grid cell that stacks a square image, the gift
 * name and its count; an app bar titled from a string resource; and scaffold content that hands
 * its padding to GiftRecordScreen.
 */
package gift.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.emo.compose.CoilImage
import app.placeholder.PlaceholderDrawables
import app.colors.colorTextPrimary
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserGiftItemDto
import com.xiaojinzi.support.ktx.stringItemOf
import v.o1_2

/** 礼物项、标题栏与页面内容的可组合 lambda 容器 */
internal object GiftItemComposables {

    /**
     * Called once per gift; the column spans the full width and centres its children horizontally.
     */
    val gridItemContent: @Composable (UserGiftItemDto) -> Unit = { gift ->
        Column(
            modifier = o1_2.s(Modifier.fillMaxWidth()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // aspectRatio(1f) makes the height equal the full width, and Crop fills that square
            // without letterboxing non-square images.
            CoilImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                placeholder = PlaceholderDrawables.primaryPlaceholder,
                model = gift.image,
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = gift.name,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = colorTextPrimary)
            )
            // A count of 5 renders as "x5", drawn in the theme's primary color so it stands apart
            // from the name.
            Text(
                text = "x${gift.count}",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.primary)
            )
        }
    }

    val titleBarContent: @Composable () -> Unit = {
        AppBar(
            title = stringItemOf(R.string.res_str_gift_list)
        )
    }

    /**
     * The padding the caller supplies is forwarded unchanged.
     */
    val scaffoldContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        GiftRecordScreen(
            paddingValues = paddingValues
        )
    }

}
