/*
 * Connects a UiController's finish, loading and tip flows to Android side effects. Each flow is
 * collected in the receiver scope, so all three collections stop when that scope is cancelled.
 * Nothing is collected unless the lifecycle owner is a UiController.
 */
package app.usecase4

import android.app.Dialog
import android.content.Context
import android.support.v4.media.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import app.mvvm.UiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CoroutineScope.CommonContentEffect(lifecycleOwner: f0_2, context: Context, dialogState: MutableState<Dialog?>) {
    if (lifecycleOwner is UiController) {
        lifecycleOwner.finishEvents.onEach {
            tryFinishActivity(context)
        }.launchIn(this)
        // When loading is true, the held dialog is shown only if it is not already showing; when
        // it is false, the dialog is dismissed. A null dialog turns both branches into no-ops.
        lifecycleOwner.loadingState.onEach { isLoading ->
            if (isLoading) {
                // 如果需要显示, 则判断一下是否已经展示
                if (!(dialogState.value?.isShowing ?: false)) {
                    dialogState.value?.show()
                }
            } else {
                dialogState.value?.dismiss()
            }
        }.launchIn(this)
        lifecycleOwner.tipEvents.onEach { tipBean ->
            a_2.b(tipBean, n_2.c(), n_2.a(tipBean.content, n_2.c()))
        }.launchIn(this)
    }
}
