/*
 * Its dispose runs when the owning effect leaves composition or restarts.
 */
package app.callrecord

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * 在 onDispose 中关闭对话框的 DisposableEffectResult
 */
class DismissDialogEffect(
    private val dialogState: MutableState<android.app.Dialog?>
) : DisposableEffectResult {
    override fun dispose() {
        androidx.activity.a_2.q(dialogState)?.dismiss()
        // Clearing the state after dismissing means later reads of dialogState find no dialog.
        dialogState.value = null
    }
}
