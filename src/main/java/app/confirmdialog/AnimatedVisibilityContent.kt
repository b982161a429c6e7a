/*
 * Bridges an AnimatedVisibility block to CommonContentView by running its BoxScope content with
 * the held ViewModel, which must be a CommonViewModel or the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.confirmdialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

internal class AnimatedVisibilityContent(
    private val content: CommonContentView,
    private val lifecycleOwner: ViewModel
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        with(content) {
            BoxScopeInstance.invoke(lifecycleOwner as CommonViewModel)
        }
    }

}
