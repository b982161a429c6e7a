/*
 * Collects a UiController's finish, loading and tip streams in the caller's scope. Finish events
 * end the activity, loading values show or dismiss the dialog read from dialogState, and each tip
 * is forwarded with its content. Any other kind of owner gets no collectors.
 */
package app.chat2

import android.app.Dialog
import android.content.Context
import app.mvvm.UiController
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import g0.v0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.xiaojinzi.support.ktx.tryFinishActivity

class CommonContentCollector constructor(
    private val lifecycleOwner: androidx.lifecycle.f0_2,
    private val context: Context,
    private val dialogState: v0_2<f.m_2?>,
) {

    /**
     * Each collector is launched into the given scope, so all three stop when that scope is
     * cancelled, and calling this twice starts duplicate collectors.
     */
    operator fun invoke(scope: CoroutineScope) {
        val owner = lifecycleOwner
        if (owner is UiController) {
            // 收集关闭事件
            owner.finishEvents.onEach {
                tryFinishActivity(context)
            }.launchIn(scope)
            // 收集 loading 事件
            owner.loadingState.onEach { show ->
                if (show) {
                    // The dialog is looked up again on every emission rather than cached, and show
                    // is skipped while it is already showing, so repeated true values do not show
                    // it twice.
                    val dialog: Dialog? = androidx.activity.a_2.q(dialogState)
                    if (dialog != null && !dialog.isShowing) {
                        androidx.activity.a_2.q(dialogState)?.show()
                    }
                } else {
                    // A false value dismisses whatever dialog the lookup returns now; a null
                    // result is skipped.
                    androidx.activity.a_2.q(dialogState)?.dismiss()
                }
            }.launchIn(scope)
            // 收集 tip 事件
            owner.tipEvents.onEach { tip: TipBean ->
                android.support.v4.media.a_2.b(
                    tip,
                    com.xiaojinzi.support.ktx.n_2.c(),
                    com.xiaojinzi.support.ktx.n_2.a(tip.content, com.xiaojinzi.support.ktx.n_2.c())
                )
            }.launchIn(scope)
        }
    }

}
