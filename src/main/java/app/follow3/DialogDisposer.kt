/*
 * Cleanup that Compose runs when its DisposableEffect leaves composition or restarts.
 */
package app.follow3

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * 关闭弹窗并清空 state
 */
class DialogDisposer(private val state: MutableState<Dialog?>) : DisposableEffectResult {
    override fun dispose() {
        state.value?.dismiss()
        // With state set to null, later state.value?. calls do nothing.
        state.value = null
    }
}
