/*
 * Starts collectors on a view model's UI event streams within the given scope. Finish events close
 * the activity for context, loading state shows or dismisses the dialog held in dialogState, and
 * tip events go to a helper along with the default title. Nothing starts unless the view model is
 * a UiController. Each collect() call launches three jobs that end with scope, so a second call
 * would handle every event twice.
 */
package app.account

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.mvvm.UiController
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.AppStrings
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 通用内容信息收集器
 */
private class CommonContentCollector(
    private val scope: CoroutineScope,
    private val viewModel: ViewModel,
    private val context: Context,
    private val dialogState: MutableState<Dialog?>
) {
    /**
     * 收集所有信息
     */
    fun collect() {
        val uiController = viewModel as? UiController ?: return

        uiController.finishEvents
            .onEach { FinishCollector(context).emit(it) }
            .launchIn(scope)

        uiController.loadingState
            .onEach { LoadingDialogCollector(dialogState).emit(it) }
            .launchIn(scope)

        uiController.tipEvents
            .onEach { TipCollector().emit(it) }
            .launchIn(scope)
    }

    /**
     * 完成事件收集器
     */
    private class FinishCollector(private val context: Context) {
        /**
         * The event carries no data; each emission finishes the page.
         */
        fun emit(unit: Unit) {
            tryFinishActivity(context)
        }
    }

    /**
     * 加载状态收集器
     */
    private class LoadingDialogCollector(private val dialogState: MutableState<Dialog?>) {
        fun emit(isLoading: Boolean) {
            if (isLoading) {
                // A null dialog gives a null isShowing, which is not false, so nothing is shown; a
                // dialog that is already showing is left alone.
                if (dialogState.value?.isShowing == false) {
                    dialogState.value?.show()
                }
            } else {
                // A null dialog is skipped by the safe call.
                dialogState.value?.dismiss()
            }
        }
    }

    /**
     * 提示事件收集器
     */
    private class TipCollector {
        fun emit(tip: TipBean) {
            android.support.v4.media.a_2.b(
                tip,
                AppStrings.defaultTitle(),
                AppStrings.format(tip.content, AppStrings.defaultTitle())
            )
        }
    }
}
