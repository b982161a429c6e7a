/*
 * Shows the held dialog when visible is true and it is not already showing, otherwise dismisses
 * it; with a null dialog, neither path does anything.
 */
package app.auth

import androidx.compose.runtime.MutableState
import f.m_2

suspend fun DialogVisibilityCoroutine(visible: Boolean, dialogState: MutableState<m_2?>) {
    if (visible) {
        val dialog = dialogState.value
        if (dialog != null && !dialog.isShowing) {
            dialogState.value?.show()
        }
    } else {
        dialogState.value?.dismiss()
    }
}
