/*
 * Serves as a disposable-effect body for the loading dialog: it does no setup and only returns a
 * DialogDisposableHandle, so all of its work happens on dispose.
 */
package ok

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * 加载动画的 dialog 的副作用
 */
internal class DialogDisposableEffect(
    private val dialogState: MutableState<Dialog?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope is unused, and each effect run creates a fresh handle over the same dialogState.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposableHandle(dialogState = dialogState)
    }
}
