/*
 * Effect body held as an object: nothing happens on enter, and on leave the returned
 * DialogDisposer closes the dialog and clears its state.
 */
package app.follow3

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * DisposableEffect 的回调，返回 [DialogDisposer]
 */
class DialogDisposerEffect(private val state: MutableState<Dialog?>) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposer(state)
    }
}
