/*
 * Effect cleanup that dismisses the dialog in state and then sets state to null.
 */
package blacklist2

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class DialogDisposer(
    private val state: MutableState<Dialog?>,
) : DisposableEffectResult {

    override fun dispose() {
        state.value?.dismiss()
        state.value = null
    }

}
