/*
 * DisposableEffect body that sets nothing up on entry and returns a DialogDisposable, so leaving
 * composition dismisses and forgets the dialog in dialogState.
 */
package app.audition

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DialogDisposableEffect(
    val dialogState: MutableState<Dialog?>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposable(dialogState)
    }
}
