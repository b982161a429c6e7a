/*
 * Collects three streams from an owner that is a UiController, each launched as its own coroutine
 * in the given scope, so they run side by side and stop when that scope is cancelled. Finish
 * events end the activity for the held context, the loading state shows or dismisses the dialog
 * held in dialogState, and each tip event is handed with its content to a_2.b.
 */
package app.callrecord

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.xiaojinzi.support.ktx.tryFinishActivity

/**
 * 订阅 owner 的事件：
 * 结束事件、加载状态（显示或关闭进度对话框）以及提示信息。
 */
class CommonContentViewCollector(
    private val owner: f0_2,
    private val context: Context,
    private val dialogState: MutableState<Dialog?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * If owner is not a UiController nothing is collected; invoke returns right after launching,
     * without waiting on the flows.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (owner as? UiController)?.apply {
            // 处理结束事件
            finishEvents.onEach {
                // Every finish event, whatever its value, triggers this.
                tryFinishActivity(context)
            }.launchIn(scope)

            // 根据加载状态显示或关闭进度对话框
            loadingState
                .onEach { isLoading ->
                    if (isLoading) {
                        // Show is called only when a dialog exists and is not already visible, so
                        // repeated true values do not show it twice.
                        androidx.activity.a_2.q(dialogState)?.let {
                            if (!it.isShowing) {
                                androidx.activity.a_2.q(dialogState)?.show()
                            }
                        }
                    } else {
                        // With no dialog present the safe call makes this a no-op.
                        androidx.activity.a_2.q(dialogState)?.dismiss()
                    }
                }
                .launchIn(scope)
            tipEvents.onEach {
                android.support.v4.media.a_2.b(
                    it,
                    com.xiaojinzi.support.ktx.n_2.c(),
                    com.xiaojinzi.support.ktx.n_2.a(it.content, com.xiaojinzi.support.ktx.n_2.c())
                )
            }.launchIn(scope)
        }

    }
}
