/*
 * Connects a UiController's flows to the screen. Finish events close the activity. Loading state
 * shows or hides the held dialog. Tip events are passed on to helper calls. Each collector runs in
 * the scope given to invoke and stops when that scope ends.
 */
package gift.screen

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mvvm.UiController

class CommonContentEffectCollector(
    private val lifecycleOwner: f0_2,
    private val context: Context,
    private val dialogState: MutableState<Dialog?>
) {
    operator fun invoke(scope: CoroutineScope) {
        // An owner that is not a UiController gets no collectors at all.
        if (lifecycleOwner is UiController) {
            lifecycleOwner.finishEvents.onEach {
                tryFinishActivity(context)
            }.launchIn(scope)
            lifecycleOwner.loadingState.onEach { showLoading ->
                if (showLoading) {
                    // Only show the loading dialog when it is not visible yet
                    if (dialogState.value?.isShowing == false) {
                        dialogState.value?.show()
                    }
                } else {
                    dialogState.value?.dismiss()
                }
            }.launchIn(scope)

            lifecycleOwner.tipEvents.onEach { tipBean ->
                android.support.v4.media.a_2.b(
                    tipBean,
                    n_2.c(),
                    n_2.a(tipBean.content, n_2.c<Any?>())
                )
            }.launchIn(scope)
        }
    }
}
