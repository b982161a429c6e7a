/*
 * Starts three flow collectors in the caller's scope, but only when the lifecycle owner is a
 * UiController. Finish events close the activity, the loading flag shows or hides the remembered
 * dialog, and each tip is passed on with its content. launchIn returns at once, so the collectors
 * live until the scope is cancelled.
 */
package help

import android.app.Dialog
import android.content.Context
import android.support.v4.media.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * LaunchedEffect 的 block：收集结束事件、加载状态和提示事件。
 */
suspend fun CoroutineScope.FaqCollectEffect(lifecycleOwner: f0_2, context: Context, dialogState: MutableState<Dialog?>) {
    if (lifecycleOwner is UiController) {
        lifecycleOwner.finishEvents
            .onEach {
                tryFinishActivity(context)
            }
            .launchIn(this)
        lifecycleOwner.loadingState
            .onEach {
                if (it) {
                    // The dialog is shown only if it exists and is not already visible; a null
                    // state skips it.
                    if (dialogState.value != null && !dialogState.value!!.isShowing) {
                        dialogState.value?.show()
                    }
                } else {
                    // A false value dismisses any present dialog; when the state is null, nothing
                    // happens.
                    dialogState.value?.dismiss()
                }
            }
            .launchIn(this)
        lifecycleOwner.tipEvents
            .onEach { tip ->
                a_2.b(tip, n_2.c(), n_2.a(tip.content, n_2.c()))
            }
            .launchIn(this)
    }
}
