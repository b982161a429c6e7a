/*
 * Disposal dismisses any dialog first and only then clears dialogState to null.
 */
package app.feedback

import f.m_2
import g0.d0_2
import g0.v0_2

class DialogDisposable(private val dialogState: v0_2<m_2?>) : d0_2 {
    override fun dispose() {
        androidx.activity.a_2.q(dialogState)?.dismiss()
        dialogState.value = null
    }
}
