/*
 * Connects a UiController view model's finish, loading and tip flows to the UI by collecting each
 * one in the given scope. Finish events try to end the activity, loading changes show or dismiss
 * the dialog held in dialogState, and tips are passed on with the app context and their resolved
 * text. Each call to collect launches three more collectors in scope, so calling it twice handles
 * every event twice. The collectors stop when scope is cancelled.
 */
package share.ui

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.contentText
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 通用事件收集器：监听加载态与提示并驱动 UI
 *
 * @property scope 协程作用域
 * @property viewModel 页面 ViewModel
 * @property context 上下文
 * @property dialogState 状态容器
 */
internal class CommonContentCollector(
    private val scope: CoroutineScope,
    private val viewModel: ViewModel,
    private val context: Context,
    private val dialogState: MutableState<Dialog?>,
) {
    /**
     * 收集入口：监听结束事件/加载态/提示
     */
    fun collect() {
        /* 非 UiController 宿主直接返回 */
        if (viewModel !is UiController) {
            return
        }
        /* 监听结束事件并关闭当前页面 */
        viewModel.finishEvents
            .onEach {
                // Runs on every finish event, so repeated events each try to finish the activity.
                context.tryFinishActivity()
            }
            .launchIn(scope)
        /* 监听加载状态并显示/隐藏对话框 */
        viewModel.loadingState
            .onEach { visible ->
                if (visible) {
                    val dialog = androidx.activity.a_2.q(dialogState)
                    // The null check covers a state with no dialog yet, and the isShowing check
                    // avoids calling show on a dialog that is already visible.
                    if (dialog != null && !dialog.isShowing) {
                        androidx.activity.a_2.q(dialogState)?.show()
                    }
                } else {
                    // The safe call makes a hide with no dialog set do nothing.
                    androidx.activity.a_2.q(dialogState)?.dismiss()
                }
            }
            .launchIn(scope)
        /* 监听提示事件并展示提示 */
        viewModel.tipEvents
            .onEach { tip ->
                android.support.v4.media.a_2.b(
                    tip,
                    app,
                    contentText(tip.content, app),
                )
            }
            .launchIn(scope)
    }

}
