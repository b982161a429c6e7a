/*
 * On dispose, calls dismiss() on the non-null result of a_2.q(dialogState), then sets
 * dialogState's value to null.
 */
package ui.screen

import androidx.activity.a_2
import f.m_2
import g0.d0_2
import g0.v0_2

class PopupDisposable(
    val dialogState: v0_2<m_2?>,
) : d0_2 {

    override fun dispose() {
        a_2.q(dialogState)?.dismiss()
        dialogState.value = null
    }

}
