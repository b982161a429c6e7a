/*
 * Renders one entry of a lazy list of recorded voices: a clickable chip with an animated icon and
 * a numbered label, an edit button at the far end, and a status line beneath. Whether this entry
 * is playing comes from comparing a shared State holding the current playing value with this
 * voice's URL. Every item reads that state, so a change recomposes each one and only matching
 * items animate. Chip clicks go to PlayVoiceAction and edit clicks to StartCallAction. The status
 * icon and text are both chosen from the DTO's state string.
 */
package app.audition

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifier.clickableArea as appClickable
import app.theme.SayHelloColors as AppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R
import com.hh.emo.lib.res.user.SayHelloVoiceDto

/**
 * Each instance serves one list position; index is the zero-based position used for the chip
 * label, and shape is applied only to the chip.
 */
class VoiceRecordItem(
    private val voice: SayHelloVoiceDto,
    private val playingUrl: State<Any?>,
    private val shape: Shape,
    private val index: Int,
    private val onAction: SayHelloViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(listItem: LazyItemScope) {
        // True only when the shared value equals this voice's url, so a null or different value
        // leaves the icon on its still frame.
        val isCurrentlyPlaying = playingUrl.value == voice.url

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Header row: voice chip and edit button
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Voice chip, plays the recording on click
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clip(shape)
                        .background(AppColors.voiceBackground)
                        .clickable(onClick = PlayVoiceAction(voice))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The composition is loaded from a raw resource and its value is null until
                    // loaded, and while it is null LottieAnimation draws nothing.
                    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.emo_res_record4))
                    // Loops forever while playing; when playing stops, OnIterationFinish lets the
                    // running loop end rather than cutting it off, though the frame shown below
                    // switches to the fixed frame at once.
                    val progress = animateLottieCompositionAsState(
                        composition = composition.value,
                        isPlaying = isCurrentlyPlaying,
                        iterations = LottieConstants.IterateForever,
                        cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
                    )
                    // Shows a fixed frame while the voice is not playing
                    LottieAnimation(
                        composition = composition.value,
                        progress = if (isCurrentlyPlaying) progress.value else 0.9f,
                        modifier = Modifier.size(16.dp)
                    )
                    // The label is one-based: index 0 is formatted as 1, index 4 as 5.
                    Text(
                        text = stringResource(R.string.res_str_placeholder16, index + 1),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = AppColors.voiceText)
                    )
                }
                // The weighted spacer takes all free width and pushes the edit button to the row's
                // end, while the fixed 14dp spacer keeps a gap when the chip leaves no free space.
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.width(14.dp))

                // Edit Button
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .border(0.5.dp, AppColors.secondaryText, CircleShape)
                        .appClickable(StartCallAction(onAction, context, voice))
                        .padding(horizontal = 12.dp, vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button's circular border is drawn before appClickable, and the click is
                    // handled by a StartCallAction built from the view model, the context and this
                    // voice.
                    Image(
                        painterResource(R.drawable.res_edit2),
                        contentDescription = null,
                        modifier = Modifier.size(10.dp)
                    )
                    Spacer(modifier = Modifier.width(7.dp))
                    Text(
                        text = stringResource(R.string.res_str_edit),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2.copy(color = AppColors.hintText)
                    )
                }
            }
            Spacer(modifier = Modifier.height(6.dp))

            // Status Tag
            Row(modifier = Modifier.wrapContentWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Status Tag Logic
                val statusColor = when (voice.state) {
                    "succeed" -> R.drawable.emo_res_ok1
                    "refused" -> R.drawable.emo_res_close2
                    else -> R.drawable.emo_res_time1
                }
                // statusColor holds a drawable resource id, not a color: "succeed" picks
                // emo_res_ok1, "refused" picks emo_res_close2, and every other state, "wait_audit"
                // included, picks emo_res_time1.
                Image(
                    painterResource(statusColor),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))

                // The "wait_audit" branch and the else branch give the same string, so any state
                // other than "succeed" or "refused" is labeled the same as "wait_audit".
                Text(
                    text = stringResource(
                        when(voice.state) {
                            "succeed" -> R.string.res_str_tip85
                            "refused" -> R.string.res_str_desc71
                            "wait_audit" -> R.string.res_str_tip56
                            else -> R.string.res_str_tip56
                        }
                    ),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body2.copy(color = AppColors.secondaryText)
                )
            }
        }
    }
}
