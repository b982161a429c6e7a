/*
 * When disposed, dismisses the dialog held in the shared state and then clears that state, so a
 * second dispose does nothing.
 */
package app.recharge

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

// 定义 Disposable 类（依赖引用传递）
class DialogDisposer(val dialogState: MutableState<Dialog?>) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss() // dismiss弹窗
        dialogState.value = null // 清空 Dialog实例
    }
}
