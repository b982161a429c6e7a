/*
 * When visible, shows the dialog from dialogState if one exists and isn't showing, reading it a
 * second time first; otherwise dismisses any dialog, leaving dialogState unchanged.
 */
package app.ui.compose

class DialogVisibilityEffect(private val dialogState: g0.v0_2<f.m_2?>) {
    suspend fun invoke(visible: Boolean) {
        if (visible) {
            // 可见性的变化
            // 取出
            val dialog = androidx.activity.a_2.q(dialogState)
            if (dialog != null && !dialog.isShowing) {
                val dialog2 = androidx.activity.a_2.q(dialogState)
                dialog2?.show()
            }
        } else {
            // 取出
            val dialog = androidx.activity.a_2.q(dialogState)
            dialog?.dismiss()
        }
    }
}
