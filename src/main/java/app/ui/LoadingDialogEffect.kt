/*
 * Serves as a DisposableEffect body that registers nothing on start and returns a
 * LoadingDialogDisposable, so the shared dialog state is dismissed and cleared when the effect
 * leaves.
 */
package app.ui

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class LoadingDialogEffect(
    private val state: MutableState<Dialog?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return LoadingDialogDisposable(state)
    }
}
