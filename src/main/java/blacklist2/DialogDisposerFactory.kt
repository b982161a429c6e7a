/*
 * DisposableEffect body that ignores its scope and returns a DialogDisposer bound to the same
 * state, so leaving composition dismisses and clears the dialog.
 */
package blacklist2

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class DialogDisposerFactory(
    private val state: MutableState<Dialog?>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(
        p1: DisposableEffectScope,
    ): DisposableEffectResult {
        return DialogDisposer(
            state = state,
        )
    }

}
