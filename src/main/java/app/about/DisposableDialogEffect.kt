/*
 * Supplies a DisposableEffect body that does nothing on entry and returns a
 * DisposableDialogHandle, so the dialog is dismissed and cleared when the effect is disposed.
 */
package app.about

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DisposableDialogEffect(
    private val dialogState: MutableState<Dialog?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DisposableDialogHandle(dialogState)
    }
}
