package app.emo.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The shared components of this file set under the holder name their callers use. */
object EmoCommonComponents {

    /** The thin list divider ([app.emo.compose.Divider]). */
    @Composable
    fun Divider(modifier: Modifier = Modifier) {
        app.emo.compose.Divider(modifier = modifier)
    }
}
