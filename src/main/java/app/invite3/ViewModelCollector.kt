/*
 * Wires a view model's UI events to the screen: finish events close the activity, loading state
 * shows or hides the held loading dialog, and each tip is passed to a display call. Nothing
 * happens unless the owner is a UiController.
 */
package app.invite3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mvvm.UiController

class ViewModelCollector(
    private val viewModelOwner: ViewModel,
    private val context: Context,
    private val dialogState: MutableState<LoadingDialog?>
) {

    /**
     * Returns right after launching three collectors in scope, and they run until scope is
     * cancelled; calling it twice runs every handler twice.
     */
    suspend fun collect(scope: CoroutineScope) {
        viewModelOwner.run {
            if (this is UiController) {
                this.finishEvents.onEach {
                    tryFinishActivity(this@ViewModelCollector.context)
                }.launchIn(scope)
                this.loadingState.onEach {
                    // 显示加载框
                    if (it) {
                        // A null dialog makes this null rather than false, so nothing is shown
                        // until the state holds a dialog.
                        if (dialogState.value?.isShowing == false) {
                            dialogState.value?.show()
                        }
                    } else {
                        dialogState.value?.dismiss()
                    }
                }.launchIn(scope)
                this.tipEvents.onEach {
                    android.support.v4.media.a_2.b(
                        it,
                        n_2.c(),
                        n_2.a(it.content, n_2.c())
                    )
                }.launchIn(scope)
            }
        }
    }

}
