/*
 * Draws a gift notice as animated-visibility content: the sender's avatar, then the sender's name
 * above the gift line, then the gift image. The row sits on a translucent black gradient clipped
 * by clipCircle. The notice reads the shared gift state on every composition and draws nothing
 * while that state is null. So the state's holder decides what is shown, and the surrounding
 * visibility animation decides when it enters and leaves.
 */
package videocall.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.hh.emo.videocall.module.video_call.domain.GiftAnimInfoDto
import image.AsyncImage
import io.clipCircle
import theme.GiftTextColor

internal class GiftAnimOverlay(
    private val giftInfo: MutableState<GiftAnimInfoDto?>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Reading giftInfo.value during composition subscribes this block to it, so a new gift
        // redraws the notice; a null value leaves the visible block empty.
        giftInfo.value?.let { giftAnimInfo ->
            val listOf = listOf(Color.Black.copy(alpha = 0.2f), Color.Black.copy(alpha = 0.11f))
            val start = Offset(x = 0f, y = 0f)
            // An infinite end x makes the gradient span the full width the background is drawn
            // over, from 20% black on the left to 11% black on the right.
            val end = Offset(x = Float.POSITIVE_INFINITY, y = 0f)
            // Modifier order matters here: the 12dp start padding lies outside the clip and
            // gradient, while the final 4dp padding lies inside them, around the content.
            Row(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .wrapContentWidth()
                    .clipCircle()
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf,
                            start = start,
                            end = end,
                        ),
                    )
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar is clipped separately, at 38dp, so it is cut independently of the
                // row's own clip.
                AsyncImage(
                    modifier = Modifier
                        .size(38.dp)
                        .clipCircle(),
                    model = giftAnimInfo.userIcon,
                )
                Spacer(Modifier.width(4.dp))
                Column(modifier = Modifier.wrapContentWidth()) {
                    // A null name falls back to an empty string, so the text still takes its line
                    // in the column.
                    Text(
                        text = giftAnimInfo.userName ?: "",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = GiftTextColor),
                    )
                    Spacer(Modifier.height(1.dp))
                    // The gift line is a fixed prefix followed by the gift name; a null gift name
                    // leaves only the prefix.
                    Text(
                        text = "送${giftAnimInfo.giftName ?: ""}",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = GiftTextColor),
                    )
                }
                // A fixed 28dp gap separates the text column from the 32dp gift image at the end
                // of the row.
                Spacer(Modifier.width(28.dp))
                AsyncImage(
                    modifier = Modifier.size(32.dp),
                    model = giftAnimInfo.giftUrl,
                )
            }
        }
    }
}
