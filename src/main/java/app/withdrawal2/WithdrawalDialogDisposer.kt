/*
 * Used as a disposable-effect result: on disposal it dismisses any held dialog, then clears the
 * reference.
 */
package app.withdrawal2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.dialog.AppDialog

class WithdrawalDialogDisposer(
    private val dialogRef: MutableState<AppDialog?>
) : DisposableEffectResult {
    override fun dispose() {
        dialogRef.value?.dismiss()
        dialogRef.value = null
    }
}
