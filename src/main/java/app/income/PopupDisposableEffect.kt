/*
 * Effect lambda for DisposableEffect that ignores its scope and returns a PopupDisposable over the
 * same popupState, so leaving composition dismisses and clears it.
 */
package app.income

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class PopupDisposableEffect(
    val popupState: MutableState<Dialog?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        return PopupDisposable(popupState)
    }
}
