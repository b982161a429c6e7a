/*
 * Cleanup half of the dialog effect: on dispose it dismisses the dialog from dialogState if there
 * is one, then sets the state to null so no reference to it remains.
 */
package share.ui

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * 对话框清理句柄：在消失时释放对话框资源
 *
 * @property dialogState 状态容器
 */
internal class DialogDisposableHandle(
    private val dialogState: MutableState<Dialog?>,
) : DisposableEffectResult {

    override fun dispose() {
        /* 获取当前对话框 */
        val dialog = androidx.activity.a_2.q(dialogState)
        /* 关闭对话框 */
        dialog?.dismiss()
        /* 清空引用 */
        dialogState.value = null
    }
}
