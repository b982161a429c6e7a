/*
 * Connects a UiController view model's events to Android UI. Finish events close the activity,
 * loading state shows or dismisses the dialog in state, and tips are shown with the app context.
 * It only launches three collectors into the receiving scope and then returns, and other view
 * models get none.
 */
package blacklist2

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mvvm.UiController

// Each event flow is collected in its own coroutine of this scope
suspend fun CoroutineScope.commonContentView(
    viewModel: ViewModel,
    context: Context,
    state: MutableState<Dialog?>,
) {
    if (viewModel is UiController) {
        viewModel
            .finishEvents
            .onEach {
                context.tryFinishActivity()
            }
            .launchIn(this)
        viewModel
            .loadingState
            .onEach { isShow ->
                if (isShow) {
                    // Show is skipped when the dialog is already visible, and a null dialog makes
                    // both branches do nothing.
                    if (state.value?.isShowing != true) {
                        state.value?.show()
                    }
                } else {
                    state.value?.dismiss()
                }
            }
            .launchIn(this)
        viewModel
            .tipEvents
            .onEach {
                it.show(app, it.content.contentWithContext(app))
            }
            .launchIn(this)
    }
}
