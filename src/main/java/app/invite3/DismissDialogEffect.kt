/*
 * Builds the DisposableEffect result for a loading dialog state; the scope is unused, and disposal
 * dismisses and clears that dialog.
 */
package app.invite3

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import dialog.LoadingDialog

class DismissDialogEffect(private val dialogState: MutableState<LoadingDialog?>) :
    (DisposableEffectScope) -> DialogDisposable {
    override fun invoke(p1: DisposableEffectScope): DialogDisposable {
        return DialogDisposable(dialogState)
    }
}
