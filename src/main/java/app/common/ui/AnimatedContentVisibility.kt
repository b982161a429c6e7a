/*
 * Adapts a composable content lambda for use inside an AnimatedVisibilityScope; each call passes
 * it l_2.a and the stored owner.
 */
package app.common.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.f0_2
import v.l_2

class AnimatedContentVisibility(
    private val content: @Composable (l_2, f0_2) -> Unit,
    private val owner: f0_2,
) {
    @Composable
    operator fun invoke(animatedVisibility: AnimatedVisibilityScope) {
        content(l_2.a, owner)
    }
}
