/*
 * Connects a ViewModel's UI event flows to Android side effects: finishing the activity, showing
 * or dismissing a loading dialog held in Compose state, and showing toasts. Call collect once per
 * scope, because each call on a UiController launches three new collectors.
 */
package app.commonbase2

import android.content.Context
import android.widget.Toast
import app.mvvm.UiController
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import f.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 作用：聚合收集页面级事件流（关闭/提示/加载）。
 * 入参：scope（协程作用域），lifecycleOwner（提供事件源），context（弹窗/提示上下文），dialogState（加载弹窗状态）。
 * 关键步骤：
 * 1) 仅在 lifecycleOwner 实现 `UiController` 时订阅事件；
 * 2) `finishEvents` → 关闭宿主页面；
 * 3) `loadingState` → 控制 `dialogState` 进行显示/消失；
 * 4) `tipEvents` → 展示提示；所有订阅都在 `scope` 中运行。
 */
class CommonContentViewCollector(
    private val scope: CoroutineScope,
    private val lifecycleOwner: ViewModel,
    private val context: Context,
    private val dialogState: MutableState<m_2?>
) {
    fun collect() {
        if (lifecycleOwner is UiController) {
            lifecycleOwner.finishEvents.onEach {
                context.tryFinishActivity()
            }.launchIn(scope)

            lifecycleOwner.loadingState.onEach { loading ->
                if (loading) {
                    // Comparing with false rather than negating skips show both when no dialog is
                    // stored (null) and when it is already showing.
                    if (dialogState.value?.isShowing == false) {
                        dialogState.value?.show()
                    }
                } else {
                    // Dismiss is called whether or not the dialog is showing; with no stored
                    // dialog this does nothing.
                    dialogState.value?.dismiss()
                }
            }.launchIn(scope)

            // Toasts use the application context rather than the given context, and the tip text
            // is resolved against that same context.
            lifecycleOwner.tipEvents.onEach { tip ->
                Toast.makeText(
                    appContext(),
                    tip.content.contentWithContext(appContext()),
                    tip.duration
                ).show()
            }.launchIn(scope)
        }
    }
}
