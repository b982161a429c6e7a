/*
 * Returned from a Compose DisposableEffect, so leaving composition closes the dialog held in
 * shared state.
 */
package app.notification.ui

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * 释放时关闭仍在显示的对话框，并把状态清空。
 */
class DialogDisposable(private val dialogState: MutableState<Dialog?>) : DisposableEffectResult {
    override fun dispose() {
        // The ?. skips dismiss when no dialog is stored, so a null state is a no-op.
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
