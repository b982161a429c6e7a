/*
 * Fits DismissDialogOnDispose to the function shape that DisposableEffect expects. The scope
 * argument is ignored, and each run returns a new result bound to the same loadingDialogState.
 */
package app.ui.common2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * 页面卸载处理效果的创建工具
 *
 * 用于 DisposableEffect 中，返回在页面卸载时关闭加载对话框的 DisposableEffectResult
 *
 * @property loadingDialogState 加载对话框的状态引用，用于在页面卸载时关闭该对话框
 */
internal class DismissDialogEffect(
    private val loadingDialogState: MutableState<Any?>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return DismissDialogOnDispose(
            loadingDialogState = loadingDialogState,
        )
    }

}
