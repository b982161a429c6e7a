/*
 * Effect body that does no setup and returns a DialogDisposable for the same state, so leaving
 * composition dismisses and clears the Dialog.
 */
package app.confirmdialog

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class DialogDisposableEffect(
    private val state: MutableState<Dialog?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        DialogDisposable(state)

}
