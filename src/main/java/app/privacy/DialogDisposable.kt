/*
 * On dispose, dismisses any dialog held in the state and then clears the state, so later readers
 * see null.
 */
package app.privacy

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposable(
    private val dialogState: MutableState<Dialog?>,
) : DisposableEffectResult {

    override fun dispose() {
        androidx.activity.a_2.q(dialogState)?.dismiss()
        dialogState.value = null
    }

}
