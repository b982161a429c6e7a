/*
 * Binds a UiController's finishEvents, loadingState and tipEvents to the screen: finish events
 * close the activity, loading toggles the dialog held in dialogState, and tips are passed on with
 * their content resolved to text. Each collector starts with launchIn on the receiver scope, so
 * the function returns at once and collection lasts until that scope is cancelled; other owners
 * get nothing.
 */
package app.income

import android.app.Dialog
import android.content.Context
import android.support.v4.media.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.resolveText
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun CoroutineScope.CommonContentViewEffect(
    lifecycleOwner: f0_2,
    context: Context,
    dialogState: MutableState<Dialog?>
) {
    if (lifecycleOwner is UiController) {
        lifecycleOwner.finishEvents.onEach {
            context.tryFinishActivity()
        }.launchIn(this)
        lifecycleOwner.loadingState.onEach {
            if (it) {
                // Shows only an existing dialog that is not already showing, because a null dialog
                // makes this comparison false.
                if (dialogState.value?.isShowing == false) {
                    dialogState.value?.show()
                }
            } else {
                // Dismissal is null-safe, so false with no dialog does nothing.
                dialogState.value?.dismiss()
            }
        }.launchIn(this)
        lifecycleOwner.tipEvents.onEach { tipBean ->
            a_2.b(
                tipBean,
                appContext(),
                resolveText(tipBean.content, appContext())
            )
        }.launchIn(this)
    }
}
