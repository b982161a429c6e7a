/*
 * Returns a DialogDisposer bound to the same dialog state, so when the composable leaves
 * composition its effect is disposed and the remembered dialog is closed.
 */
package help

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * DisposableEffect 的 effect 块：离开组合时由 [DialogDisposer] 关闭对话框。
 */
class DialogDisposableEffect(private val dialogState: MutableState<Dialog?>) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposer(dialogState)
    }
}
