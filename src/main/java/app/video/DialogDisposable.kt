/*
 * Dismisses any held dialog first and then clears the state, so the closed dialog is not kept.
 */
package app.video

import f.m_2
import g0.d0_2
import g0.v0_2

class DialogDisposable(
    val dialogState: v0_2<m_2?>
) : d0_2 {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
