/*
 * Matches the DisposableEffect lambda shape: each call returns a new DialogDisposable over the
 * same state, so leaving composition dismisses and clears the dialog.
 */
package app.privacy

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DialogDisposableFactory(
    private val dialogState: MutableState<Dialog?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposable(dialogState)
    }

}
