/*
 * Body for a Compose DisposableEffect: it does no setup and returns a handle that dismisses and
 * clears the shared dialog when the effect leaves composition.
 */
package app.preview

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DisposableDialogEffect(
    val dialogState: MutableState<Dialog?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DisposableDialogHandle(dialogState)
    }
}
