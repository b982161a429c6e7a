/*
 * Holds a PaddingValues and, when invoked inside composition, draws MediaSelectorContent with it.
 */
package app.common.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class ComposableWrapper(
    private val innerPadding: PaddingValues
) {
    @Composable
    operator fun invoke() {
        MediaSelectorContent(innerPadding)
    }
}
