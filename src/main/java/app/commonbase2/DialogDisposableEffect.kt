/*
 * Effect body for DisposableEffect that does no setup and returns a DialogDisposable, so leaving
 * composition dismisses the dialog and clears dialogState.
 */
package app.commonbase2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import f.m_2

class DialogDisposableEffect(
    val dialogState: MutableState<m_2?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposable(dialogState)
    }
}
