/*
 * On dispose, dismisses any dialog read from dialogState, then sets the state to null.
 */
package app.ui.compose

class DialogDisposable(private val dialogState: g0.v0_2<f.m_2?>) : g0.d0_2 {
    override fun dispose() {
        // 取出
        val dialog = androidx.activity.a_2.q(dialogState)
        dialog?.dismiss()
        dialogState.value = null
    }
}
