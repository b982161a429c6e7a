/*
 * Adapts a BoxScope composable that takes a ViewModel into an AnimatedVisibilityScope extension,
 * running it with the captured box scope and view model.
 */
package share.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

internal class AnimatedVisibilityContent(
    private val animationHost: @Composable BoxScope.(ViewModel) -> Unit,
    private val viewModel: ViewModel,
    private val boxScope: BoxScope,
) {

    @Suppress("SpellCheckingInspection")
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        animationHost(boxScope, viewModel)
    }

}
