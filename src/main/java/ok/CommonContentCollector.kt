/*
 * Connects a UiController's finish, loading and tip streams to the screen, collecting each one in
 * the given scope so that collection stops when that scope ends.
 */
package ok

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CommonContentCollector(
    private val lifecycleOwner: f0_2,
    // 用于提供上下文对象
    private val context: Context,
    private val dialogState: MutableState<Dialog?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A holder that is not a UiController gets no collectors at all.
        if (lifecycleOwner is UiController) {

            // 结束事件
            lifecycleOwner.finishEvents.onEach {
                // Every finish event tries to close the activity behind the held context.
                context.tryFinishActivity()
            }.launchIn(scope = scope)

            // 等待事件
            lifecycleOwner.loadingState.onEach {
                // True shows the dialog only when it exists and is hidden, so repeated true values
                // do not call show twice; false always dismisses.
                if (it) {
                    if (androidx.activity.a_2.q(dialogState)?.isShowing == false) {
                        androidx.activity.a_2.q(dialogState)?.show()
                    }
                } else {
                    androidx.activity.a_2.q(dialogState)?.dismiss()
                }
            }.launchIn(scope = scope)

            // 提示事件
            lifecycleOwner.tipEvents.onEach {
                // Tips are resolved against the application context, not the held context.
                android.support.v4.media.a_2.b(
                    it,
                    appContext(),
                    it.content.contentWithContext(appContext()),
                )
            }.launchIn(scope = scope)

        }
    }
}
