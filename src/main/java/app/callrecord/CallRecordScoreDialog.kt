/*
 * Keeps the chosen score in local remembered state, starting at 0. Stars before the score are
 * drawn filled, and tapping star i sets the score to i + 1. Submit passes the score to
 * presenter.submitScore even when it is still 0. Cancel and dismissal both call cancelScore.
 */
package app.callrecord

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.R

/**
 * The score asked for a tapped call record (the use case's scoreEvents): five stars, submitted
 * with the confirm button, or dropped with cancel.
 */
@Composable
fun CallRecordScoreDialog(presenter: VideoCallRecordPresenterDelegate) {
    val context = LocalContext.current
    // Starts at 0 each time the dialog enters the composition, so a reopened dialog shows no
    // filled stars.
    val score = remember { mutableStateOf(0) }
    AlertDialog(
        onDismissRequest = { presenter.cancelScore() },
        title = { Text(text = stringResource(id = R.string.res_str_tip58)) },
        text = {
            Row {
                // For example, with score 3, stars 0–2 are filled and stars 3–4 are empty. Tapping
                // the fifth star (index 4) sets the score to 5.
                repeat(5) { index ->
                    Image(
                        painter = painterResource(id = if (index < score.value) R.drawable.res_star1_selected else R.drawable.res_star1),
                        // the star's score, for accessibility
                        contentDescription = (index + 1).toString(),
                        modifier = Modifier
                            .clickable { score.value = index + 1 }
                            .padding(3.dp)
                            .size(28.dp),
                    )
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { presenter.submitScore(context, score.value) }) {
                // This confirm button runs `submitScore(context, score.value)`. The presenter gets
                // the context with the score.
                Text(text = stringResource(id = R.string.res_str_submit))
            }
        },
        dismissButton = {
            TextButton(onClick = { presenter.cancelScore() }) {
                // This cancel button calls cancelScore, the same as a tap outside the dialog.
                Text(text = stringResource(id = R.string.res_str_cancel))
            }
        },
    )
}
