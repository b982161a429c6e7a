/*
 * Body for a DisposableEffect that does no setup and only returns a DialogDisposableHandle on the
 * same dialogState, so cleanup happens when the effect leaves composition or restarts.
 */
package share.ui

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * 对话框副作用：在生命周期结束时清理对话框资源
 *
 * @property dialogState 状态容器
 */
internal class DialogDisposableEffect(
    private val dialogState: MutableState<Dialog?>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        /* 返回清理句柄 */
        return DialogDisposableHandle(dialogState = dialogState)
    }
}
