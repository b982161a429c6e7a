/*
 * Function object whose every call ignores the scope and returns a new DialogDisposable bound to
 * the same dialog state.
 */
package app.usecase2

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
