/*
 * Wires a UiController's three flows to Android side effects for as long as a coroutine scope
 * lives. Finish events call tryFinishActivity, loading flags show or dismiss the dialog held in
 * dialogState, and tip events go to a_2.b. Owners that are not UiController get no subscriptions.
 */
package app.search.ui

import android.content.Context
import android.support.v4.media.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import f.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 通用内容收集器
 *
 * 若 lifecycleOwner 实现了 UiController，则在给定协程作用域中订阅：
 * - finishEvents：收到事件时调用 tryFinishActivity(context)
 * - loadingState：true 时显示 Dialog，false 时关闭
 * - tipEvents：显示提示
 */
internal class CommonContentCollector(
    private val lifecycleOwner: f0_2,
    private val context: Context,
    private val dialogState: MutableState<m_2?>,
) {

    /**
     * Only launches the collectors and returns at once; they keep running until coroutineScope is
     * cancelled.
     */
    suspend fun collect(coroutineScope: CoroutineScope) {
        val viewModel = lifecycleOwner
        if (viewModel is UiController) {
            viewModel.finishEvents.onEach {
                tryFinishActivity(context)
            }.launchIn(coroutineScope)
            viewModel.loadingState.onEach {
                if (it) {
                    val dialog = dialogState.value
                    // Skips null dialogs and dialogs that are already showing, so repeated true
                    // values never call show twice.
                    if (dialog != null && !dialog.isShowing) {
                        /// 如果需要显示
                        dialogState.value?.show()
                    }
                } else {
                    dialogState.value?.dismiss()
                }
            }.launchIn(coroutineScope)
            viewModel.tipEvents.onEach { tipEvent ->
                a_2.b(
                    tipEvent,
                    n_2.c(),
                    n_2.a(tipEvent.content, n_2.c()),
                )
            }.launchIn(coroutineScope)
        }
    }
}
