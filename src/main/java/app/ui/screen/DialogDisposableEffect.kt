/*
 * On dispose, dismisses any dialog held in the state, then nulls the state so a repeat dispose
 * does nothing.
 */
package app.ui.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import dialog.MaterialDialog

private class DialogDisposableEffect(
    private val state: MutableState<MaterialDialog?>
) : DisposableEffectResult {
    override fun dispose() {
        state.value?.dismiss()
        state.value = null
    }
}
