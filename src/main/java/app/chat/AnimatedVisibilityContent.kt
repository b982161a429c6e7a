/*
 * Adapts a two-argument composable into content that takes an AnimatedVisibilityScope. It drops
 * that scope and always passes l_2.a with the stored owner.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.lifecycle.f0_2
import v.l_2

@OptIn(ExperimentalAnimationApi::class)
private class AnimatedVisibilityContent(
    private val content: @Composable (scope: l_2, owner: f0_2) -> Unit,
    private val owner: f0_2
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(visibilityScope: AnimatedVisibilityScope) {
        content.invoke(l_2.a, owner)
    }
}
