/*
 * Turns a Boolean loading flag into actions on the dialog that a_2.q returns for dialogHost.
 */
package app.common.ui

import androidx.activity.a_2
import androidx.compose.runtime.MutableState
import f.m_2

class LoadingDialogCollector(
    private val dialogHost: MutableState<m_2?>,
) {
    suspend fun emit(visible: Boolean) {
        // True calls show only if the dialog is not already showing, and false calls dismiss; a
        // null result from a_2.q means nothing happens.
        if (visible) {
            a_2.q(dialogHost)?.let { dialog ->
                if (!dialog.isShowing) {
                    a_2.q(dialogHost)?.show()
                }
            }
        } else {
            a_2.q(dialogHost)?.dismiss()
        }
    }
}
