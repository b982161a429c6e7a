/*
 * Cleanup that dismisses any held dialog and then clears the state that holds it.
 */
package app.invite2

import android.app.Dialog
import androidx.activity.a_2
import g0.d0_2
import g0.v0_2

class DialogDisposable(
    private val dialogState: v0_2<Dialog?>,
) : d0_2 {
    override fun dispose() {
        val alertDialog1 = a_2.q(dialogState)
        alertDialog1?.dismiss()
        dialogState.value = null
    }

}
