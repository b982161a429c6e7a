/*
 * Compose disposal result that dismisses the held dialog, if any, then sets popupState to null.
 */
package app.income

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class PopupDisposable(
    val popupState: MutableState<Dialog?>
) : DisposableEffectResult {

    override fun dispose() {
        popupState.value?.dismiss()
        // Clearing after dismissing leaves no stale dialog for later code to show.
        popupState.value = null
    }

}
