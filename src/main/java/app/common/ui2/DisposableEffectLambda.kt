/*
 * Effect body object: each call ignores the scope and returns a DialogDisposable over the same
 * holder, so leaving the composition dismisses and clears the dialog.
 */
package app.common.ui2

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DisposableEffectLambda(
    private val stateHolder: MutableState<Dialog?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposable(stateHolder)
    }
}
