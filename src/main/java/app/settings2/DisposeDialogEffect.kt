/*
 * Serves as the body of a Compose DisposableEffect. It ignores the scope and returns a
 * DialogDisposable over the same dialog state for cleanup.
 */
package app.settings2

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DisposeDialogEffect(private val dialogState: MutableState<Dialog?>) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposable(dialogState)
    }
}
