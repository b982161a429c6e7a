/*
 * Dismisses any dialog held in the shared state and then stores null; when the state is already
 * null, only the null write happens.
 */
package help

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/** DisposableEffect 的 onDispose 结果：关闭并清空对话框 */
class DialogDisposer(private val dialogState: MutableState<Dialog?>) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
