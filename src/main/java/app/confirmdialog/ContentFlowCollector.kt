/*
 * When the ViewModel is a UiController, subscribes to its shared UI events. Finish events close
 * the Activity, the loading state shows or hides the held Dialog, and tips are passed on for
 * display. Each flow starts with launchIn on the receiver scope, so the function returns at once
 * and the collectors run until that scope is cancelled.
 */
package app.confirmdialog

import android.app.Dialog
import android.content.Context
import android.support.v4.media.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 可以放一些公共数据的监听订阅逻辑
 */
internal suspend fun CoroutineScope.ContentFlowCollector(
    lifecycleOwner: ViewModel,
    context: Context,
    state: MutableState<Dialog?>
) {
    if (lifecycleOwner is UiController) {
        lifecycleOwner.finishEvents
            .onEach {
                tryFinishActivity(context)
            }
            .launchIn(this)
    }

    if (lifecycleOwner is UiController) {
        lifecycleOwner.loadingState
            .onEach {
                if (it) {
                    // Shows the dialog only if one is held and not already visible. When the state
                    // is null, a true value does nothing.
                    if (state.value?.isShowing == false) {
                        state.value?.show()
                    }
                } else {
                    state.value?.dismiss()
                }
            }
            .launchIn(this)
    }

    if (lifecycleOwner is UiController) {
        lifecycleOwner.tipEvents.onEach {
            a_2.b(
                it,
                n_2.c(),
                n_2.a(it.content, n_2.c())
            )
        }.launchIn(this)
    }

    return Unit
}
