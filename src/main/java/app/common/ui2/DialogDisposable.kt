/*
 * Dispose handle that dismisses any stored dialog and then clears the holder, so a later effect
 * does not reuse a stale dialog.
 */
package app.common.ui2

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposable(
    private val stateHolder: MutableState<Dialog?>
) : DisposableEffectResult {
    override fun dispose() {
        stateHolder.value?.dismiss()
        stateHolder.value = null
    }
}
