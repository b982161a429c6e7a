/*
 * Builds a content lambda for an animated-visibility scope that shows a centred tip text above a
 * row of five clickable star images bound to the view model's score. The score is read from the
 * passed state each time the lambda composes, with null counted as zero, and it decides how many
 * stars use the selected image. Each star's click handler writes a new score directly into
 * viewModel.score, so the next recomposition redraws the row from that value.
 */
package app.videocall.result2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R

// Selected stars come first, then the unselected ones up to a total of five.
internal fun VideoCallResultStars(
    starsState: State<Int?>,
    viewModel: VideoCallResultViewModel
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val stars = starsState.value ?: 0
    Column(
        modifier = Modifier
            .wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.res_str_tip58),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                color = Color.DarkGray, fontSize = 14.sp
            )
        )
        Spacer(Modifier.height(12.dp))
        Row(Modifier.wrapContentSize(), verticalAlignment = Alignment.CenterVertically) {
            // A selected star at index i sets the score to i + 1, so with 3 selected, clicking the
            // third keeps 3 and clicking the first drops it to 1.
            repeat(stars) { index ->
                Image(
                    painterResource(R.drawable.res_star1_selected),
                    null,
                    Modifier
                        .clickable(onClick = SetStarsAction(viewModel, index))
                        .padding(3.dp)
                        .size(20.dp)
                )
            }
            // An unselected star at index i sets the score to stars + i + 1, so with 3 selected
            // the two empty stars give 4 and 5. A score above five makes this count negative, and
            // repeat then draws no empty stars.
            repeat(5 - stars) { index ->
                Image(
                    painterResource(R.drawable.res_star1),
                    null,
                    Modifier.clickable(onClick = SetStarsOffsetAction(viewModel, stars, index))
                        .padding(3.dp)
                        .size(20.dp)
                )
            }
        }
    }
}
