/*
 * Supplies the body of a DisposableEffect. Each run of the effect returns a DialogDisposableHandle
 * bound to the same dialogState, so leaving composition dismisses and clears the dialog.
 */
package app.account

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * 3. 对话框可释放效果
 */
private class DialogDisposableEffect(
    private val dialogState: MutableState<Dialog?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposableHandle(dialogState)
    }
}
