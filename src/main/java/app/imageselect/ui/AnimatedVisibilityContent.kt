package app.imageselect.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.f0_2
import q.d_2
import v.l_2

/**
 * AnimatedVisibility 的内容，以 [l_2.a] 调用 [content] 并把 [owner] 传进去
 */
@Composable
fun AnimatedVisibilityContent(
    content: @Composable (l_2, f0_2) -> Unit,
    owner: f0_2,
) {
    // Always passes l_2.a, never a scope from the caller.
    content(l_2.a, owner)
}
