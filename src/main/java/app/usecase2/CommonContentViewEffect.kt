/*
 * Ties the flows of a UiController to the screen. Finish events try to finish the activity.
 * Loading values show or dismiss the dialog held in dialogState. Tip events are passed on with the
 * app context and the tip's content text. Nothing is collected when the lifecycle owner is not a
 * UiController.
 */
package app.usecase2

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.ContextHolder
import app.mvvm.UiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonContentViewEffect(
    private val lifecycleOwner: f0_2,
    private val context: Context,
    private val dialogState: MutableState<Dialog?>
) {
    suspend fun invoke(scope: CoroutineScope) {
        val useCase = lifecycleOwner
        // Each flow is launched in the given scope, so its collection stops when that scope is
        // cancelled. This function returns right after launching the three flows.
        if (useCase is UiController) {
            useCase.finishEvents.onEach(FinishCollector(context)::invoke).launchIn(scope)
            useCase.loadingState.onEach(LoadingCollector(dialogState)::invoke).launchIn(scope)
            useCase.tipEvents.onEach(TipCollector()::invoke).launchIn(scope)
        }
    }

    private class FinishCollector(private val context: Context) {
        suspend operator fun invoke(value: Unit) {
            // Runs for every finish event, with the context given to the effect.
            tryFinishActivity(context)
        }
    }

    private class LoadingCollector(private val dialogState: MutableState<Dialog?>) {
        suspend operator fun invoke(value: Boolean) {
            if (value) {
                // Show is called only on a dialog that is not showing. A null result makes the
                // comparison false, so nothing is shown.
                if (androidx.activity.a_2.q(dialogState)?.isShowing == false) {
                    androidx.activity.a_2.q(dialogState)?.show()
                }
            } else {
                // Any false loading value dismisses, even if no dialog is showing.
                androidx.activity.a_2.q(dialogState)?.dismiss()
            }
        }
    }

    private class TipCollector {
        suspend operator fun invoke(value: TipBean) {
            // The tip itself, the held app context and the content text built from it are handed
            // on together.
            android.support.v4.media.a_2.b(
                value,
                ContextHolder.context(),
                ContextHolder.contentText(value.content, ContextHolder.context())
            )
        }
    }
}
