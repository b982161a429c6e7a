/*
 * DisposableEffect body that sets nothing up on entry. It returns a result that dismisses and
 * clears the dialog held in the given state when the effect leaves composition.
 */
package app.usecase4

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DisposeEffectLambda(private val state: MutableState<Dialog?>) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return ComposeStateDisposable(state)
    }
}
