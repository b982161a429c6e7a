/*
 * Adapts dialogState into the callback shape DisposableEffect expects, so the effect's cleanup
 * closes the dialog.
 */
package app.callrecord

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * 根据 dialogState 返回 DisposableEffectResult 的工厂函数
 */
class DialogEffectFactory(
    private val dialogState: MutableState<android.app.Dialog?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope is not used; each call returns a new DismissDialogEffect over the same shared
     * state.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DismissDialogEffect(dialogState)
    }
}
