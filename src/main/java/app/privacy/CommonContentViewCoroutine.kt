/*
 * Connects a UiController's event flows to the screen: finish events close the activity, loading
 * state shows or dismisses the dialog held in dialogState, and tip events go to a helper along
 * with their content. The function returns right after launching, and the collectors run until the
 * receiving scope is cancelled.
 */
package app.privacy

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun CoroutineScope.commonContentView(
    lifecycleOwner: f0_2,
    context: Context,
    dialogState: MutableState<Dialog?>
) {

    // Owners that are not UiControllers have no flows to observe, so nothing is launched.
    if (lifecycleOwner !is UiController) {
        return
    }

    lifecycleOwner.finishEvents
        .onEach {
            tryFinishActivity(context)
        }
        .launchIn(this)

    lifecycleOwner.loadingState
        .onEach {
            if (it) {
                // A null dialog makes this check false, so show runs only for an existing, hidden
                // dialog.
                if (androidx.activity.a_2.q(dialogState)?.isShowing == false) {
                    androidx.activity.a_2.q(dialogState)?.show()
                }
            } else {
                androidx.activity.a_2.q(dialogState)?.dismiss()
            }
        }
        .launchIn(this)

    // 提示事件
    lifecycleOwner.tipEvents
        .onEach {
            android.support.v4.media.a_2.b(
                it,
                n_2.c(),
                n_2.a(it.content, n_2.c())
            )
        }
        .launchIn(this)

}
