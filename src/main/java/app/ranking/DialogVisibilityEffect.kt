/*
 * Shows the stored dialog only when it is not already showing, and otherwise dismisses it; a null
 * dialog is ignored.
 */
package app.ranking

import androidx.compose.runtime.MutableState
import dialog.LoadingDialog

suspend fun DialogVisibilityEffect(dialogState: MutableState<LoadingDialog?>, visible: kotlin.Boolean) {
    if (visible) {
        if (dialogState.value?.isShowing != true) {
            dialogState.value?.show()
        }
    } else {
        dialogState.value?.dismiss()
    }
}
