/*
 * When its effect leaves composition, it dismisses any dialog in dialogState and then clears the
 * state.
 */
package app.account

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * 4. 对话框可释放句柄
 */
class DialogDisposableHandle(
    private val dialogState: MutableState<Dialog?>
) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        // Once cleared, a later loading emission on this state finds null and shows nothing.
        dialogState.value = null
    }
}
