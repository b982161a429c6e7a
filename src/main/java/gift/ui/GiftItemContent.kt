/*
 * Renders one gift cell as a horizontally centered column: a cropped image, a 3dp gap, the gift
 * name and its count. It runs inside a lazy grid item scope and takes all of its data from the
 * given UserGiftItemDto.
 */
package gift.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.colors.colorTextPrimary

import com.hh.emo.lib.res.user.UserGiftItemDto

import app.dialog.ui.loadImage


@Composable
fun LazyGridItemScope.GiftItemContent(gift: UserGiftItemDto) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image fills the cell width but is capped at 70dp tall, and aspectRatio(1f) asks for
        // a square within that cap.
        loadImage(
            modifier = Modifier
                .heightIn(max = 70.dp)
                .fillMaxWidth()
                .aspectRatio(1f),
            data = gift.image,
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(3.dp))
        // Name is centered and uses colorTextPrimary rather than the theme colour.
        Text(
            text = gift.name,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(color = colorTextPrimary),
        )
        // The count gets an x prefix, so a count of 3 displays as x3, in the theme's onSurface
        // colour.
        Text(
            text = "x" + gift.count,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSurface),
        )
    }
}
