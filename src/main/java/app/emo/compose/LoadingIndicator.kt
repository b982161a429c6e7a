package app.emo.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

/** A round progress indicator at [progress] (0 to 1) in [color], with [content] over its centre. */
@Composable
fun LoadingIndicator(progress: Float, color: Color, content: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = progress, color = color)
        content()
    }
}
