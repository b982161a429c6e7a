/*
 * Syncs the held progress Dialog with a loading flag: it shows the dialog only when present and
 * hidden, dismisses it otherwise, and skips a null reference.
 */
package app.ui.dialog

import android.app.Dialog

import androidx.compose.runtime.MutableState

fun DialogVisibilityEffect(
    isVisible: Boolean,
    progressDialogRef: MutableState<Dialog?>
) {
    if (isVisible) {
        if (progressDialogRef.value?.isShowing == false) {
            progressDialogRef.value?.show()
        }
    } else {
        progressDialogRef.value?.dismiss()
    }
}
