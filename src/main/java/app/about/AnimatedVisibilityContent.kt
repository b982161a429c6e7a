/*
 * Adapts a content lambda to an AnimatedVisibility content function; the visibility scope is
 * ignored and content gets a plain Modifier plus the stored view model.
 */
package app.about

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel

class AnimatedVisibilityContent(
    private val content: @Composable (Modifier, ViewModel) -> Unit,
    private val viewModel: ViewModel
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        content(Modifier, viewModel)
    }
}
