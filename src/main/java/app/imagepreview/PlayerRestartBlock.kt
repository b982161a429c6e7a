/*
 * Holds a modifier, a state and a flag, then renders them as one ImageItem when invoked during
 * composition.
 */
package app.imagepreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PlayerRestartBlock(
    private val modifier: Modifier,
    private val state: Any?,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The state is passed as the url, and enabled is passed as selected.
        ImageItem(modifier = modifier, url = state, selected = enabled)
    }
}
