package app.ui.common2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * 页面卸载时的处理
 *
 * @property loadingDialogState 加载对话框的状态引用，页面卸载时会关闭该对话框
 *
 * 功能说明：
 * - 资源清理：关闭页面打开的加载对话框
 * - 状态重置：将加载对话框状态重置为 null
 */
internal class DismissDialogOnDispose(
    private val loadingDialogState: MutableState<Any?>,
) : DisposableEffectResult {

    /**
     * 当 Composable 页面被卸载时会自动调用此方法
     */
    override fun dispose() {
        // Dismiss runs before the reset below, while the state still holds its value.
        androidx.activity.a_2.q(loadingDialogState)?.dismiss()
        // Clearing it drops the dialog reference once this page leaves composition.
        loadingDialogState.value = null
    }

}
