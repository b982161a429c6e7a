/*
 * Dismisses the held dialog, if there is one, when the effect is disposed, then sets the holder to
 * null.
 */
package app.recharge2

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposable(
    private val dialogHolder: MutableState<Dialog?>,
) : DisposableEffectResult {
    override fun dispose() {
        dialogHolder.value?.dismiss()
        dialogHolder.value = null
    }
}
