/*
 * On dispose, dismisses the dialog that a_2.q returns for dialogState and then sets the state to
 * null.
 */
package ok

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class DialogDisposableHandle(
    private val dialogState: MutableState<Dialog?>,
) : DisposableEffectResult {
    override fun dispose() {
        androidx.activity.a_2.q(dialogState)?.dismiss()
        // This runs after the dismiss, so the dialog is closed before the reference is dropped.
        dialogState.value = null
    }
}
