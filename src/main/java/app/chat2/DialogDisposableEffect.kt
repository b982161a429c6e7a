/*
 * Serves as a DisposableEffect body: each call returns a DialogDismissEffect over the same state,
 * so leaving composition dismisses and clears the held dialog.
 */
package app.chat2

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DialogDisposableEffect(val dialogState: MutableState<Dialog?>) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDismissEffect(dialogState)
    }
}
