/*
 * Hands a plain Modifier and the given lifecycle owner straight to the supplied content lambda,
 * adding no animation logic of its own.
 */
package app.privacy

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.f0_2

/**
 * 显示在页面上的组件
 */
@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    commonContent: @Composable (Modifier, f0_2) -> Unit,
    lifecycleOwner: f0_2,
) {
    commonContent(Modifier, lifecycleOwner)
}
