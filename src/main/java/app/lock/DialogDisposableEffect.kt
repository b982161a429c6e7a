/*
 * Serves as the DisposableEffect body; it sets nothing up and only returns a DialogDisposable,
 * which dismisses and clears the dialog state on disposal.
 */
package app.lock

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import f.m_2

internal class DialogDisposableEffect(
    private val state: MutableState<m_2?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposable(state = state)
    }
}
