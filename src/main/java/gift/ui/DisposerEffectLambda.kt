/*
 * Its invoke type fits the effect block of DisposableEffect. It ignores the scope and returns a
 * DialogDisposer over the same dialog state, so leaving composition dismisses and clears that
 * dialog.
 */
package gift.ui

import android.app.Dialog

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

class DisposerEffectLambda(
    val dialogState: MutableState<Dialog?>,
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposer(dialogState = dialogState)
    }
}
