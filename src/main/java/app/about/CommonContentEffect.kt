/*
 * Wires a UiController view model's finish, loading and tip flows to page effects: invoking it
 * with a scope starts one collector per flow, and each emitted value is handed to a fresh
 * FinishEffect, DialogVisibilityEffect or TipToastEffect. The dialog state is shared with the
 * caller, so loading changes act on whatever that state holds at the moment they arrive.
 */
package app.about

import android.app.Dialog
import android.content.Context
import androidx.activity.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.mvvm.UiController
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.TipResources
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 公共内容副作用处理类
 * 负责处理ViewModel相关的通用逻辑，如Dialog控制等
 *
 * @property viewModel ViewModel实例，需实现UiController接口
 * @property context 上下文环境
 * @property dialogState Dialog状态Holder，用于管理加载弹窗的显示隐藏
 */
class CommonContentEffect(
    private val viewModel: ViewModel,
    private val context: Context,
    private val dialogState: MutableState<Dialog?>
) {

    /**
     * 初始化并启动协程流收集任务
     * 分别订阅finishEvents、loadingState和tipEvents三个流操作
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // A view model that is not a UiController gets no collectors at all.
        val viewModel1 = viewModel as? UiController ?: return

        // launchIn returns at once, so invoke does not wait; all three collectors run until scope
        // is cancelled.
        viewModel1.finishEvents.onEach {
            FinishEffect(context)(it)
        }.launchIn(scope)

        viewModel1.loadingState.onEach {
            DialogVisibilityEffect(dialogState)(it)
        }.launchIn(scope)

        viewModel1.tipEvents.onEach {
            TipToastEffect()(it)
        }.launchIn(scope)
    }

    /**
     * finishEvents 触发时调用 [tryFinishActivity]
     *
     * @param context 上下文环境
     */
    class FinishEffect(
        private val context: Context
    ) {
        /**
         * The Unit payload is ignored; each finish event finishes the page.
         */
        operator fun invoke(unit: Unit) {
            tryFinishActivity(context)
        }
    }

    /**
     * 对话框可见性控制副作用类
     * 根据状态值控制Dialog的显示和隐藏
     *
     * @param dialogState Dialog状态Holder，通过其value获取Dialog实例并操作可见性
     */
    class DialogVisibilityEffect(
        private val dialogState: MutableState<Dialog?>
    ) {
        operator fun invoke(value: Boolean) {
            // true shows the dialog only if one is present and not already showing, so repeated
            // true values never call show twice; false dismisses it if present.
            if (value) {
                a_2.q(dialogState)?.let {
                    if (!it.isShowing) {
                        a_2.q(dialogState)?.show()
                    }
                }
            } else {
                a_2.q(dialogState)?.dismiss()
            }
        }
    }

    /**
     * Tip提示消息处理副作用类
     */
    class TipToastEffect {
        /**
         * The tip content is resolved to text with TipResources and passed along with the bean and
         * context.
         */
        operator fun invoke(value: TipBean) {
            android.support.v4.media.a_2.b(
                value,
                TipResources.context(),
                TipResources.resolve(value.content, TipResources.context())
            )
        }
    }
}
