/*
 * Each flow gets its own coroutine from launchIn on the receiver scope, so all three stop when
 * that scope is cancelled; calling this twice on one scope handles each event twice.
 */
package app.follow3

import android.app.Dialog
import android.content.Context
import android.support.v4.media.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 收集 [owner] 的通用事件：finishEvents、Loading 显示/隐藏、提示
 * 只有 [owner] 实现了 [UiController] 时才处理
 *
 * @param owner 事件来源
 * @param context 收到 finishEvents 时使用
 * @param state Loading 弹窗的 state
 */
fun CoroutineScope.CommonContentCollector(
    owner: LifecycleOwner,
    context: Context,
    state: MutableState<Dialog?>,
) {
    // finishEvents
    if (owner is UiController) {
        // The emitted value is ignored, and every event tries to finish the activity for context.
        owner.finishEvents
            .onEach { tryFinishActivity(context) }
            .launchIn(this)
    }

    // 隐藏/显示 loading 框
    if (owner is UiController) {
        owner.loadingState
            .onEach {
                // When state holds null, neither branch does anything, so a dialog stored after
                // true was emitted stays hidden until the next true.
                if (it) {
                    //弹出loading框
                    state.value?.apply {
                        // Skips show() when a repeated true arrives while the dialog is already
                        // visible.
                        if (!isShowing) {
                            show()
                        }
                    }
                } else {
                    //取消loading框
                    state.value?.dismiss()
                }
            }
            .launchIn(this)
    }

    // 提示
    if (owner is UiController) {
        owner.tipEvents
            .onEach {
                a_2.b(it, n_2.c(), n_2.a(it.content, n_2.c()))
            }
            .launchIn(this)
    }
}
