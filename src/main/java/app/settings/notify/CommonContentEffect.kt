/*
 * Turns a view model's UI events into Android side effects: finishing the Activity, showing or
 * hiding the loading dialog held in dialogState, and showing tips. run() starts collectors only
 * for a UiController. Each collector is launched in the given scope and stops with it.
 */
package app.settings.notify

import android.app.Dialog
import android.content.Context
import android.support.v4.media.showTip
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 效果收集器，处理各类 UI 效果事件
 */
class CommonContentEffect(
    private val scope: CoroutineScope,
    private val viewModel: ViewModel,
    private val context: Context,
    private val dialogState: MutableState<Dialog?>
) {

    /**
     * 执行效果收集任务
     */
    suspend fun run() {
        // A view model that is not a UiController makes run() return without collecting anything.
        when (viewModel) {
            is UiController -> {
                viewModel.collectUiController()
            }
        }
    }

    /**
     * 收集UI控制器事件
     */
    private fun UiController.collectUiController() {
        // 处理关闭事件
        finishEvents.onEach {
            tryFinishActivity(context)
        }.launchIn(scope)
        // 处理加载状态
        loadingState.onEach { isLoading ->
            if (isLoading) {
                // A null dialogState means nothing is shown; the dialog is never created here,
                // only shown when present and not already showing.
                dialogState.value?.let { dialog ->
                    if (!dialog.isShowing) {
                        dialogState.value?.show()
                    }
                }
            } else {
                dialogState.value?.dismiss()
            }
        }.launchIn(scope)
        // 处理提示事件
        tipEvents.onEach { tipBean ->
            showTip(tipBean, n_2.c(), n_2.a(tipBean.content, n_2.c()))
        }.launchIn(scope)
    }

}
