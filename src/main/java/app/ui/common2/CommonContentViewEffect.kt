/*
 * Collects a UiController's finish, loading and tip flows in the given coroutine scope and turns
 * each emission into an Android side effect. A finish event ends the activity, a loading value
 * shows or dismisses the dialog reached through loadingDialogState, and a tip is passed on with
 * its resolved text. The listeners stay active only as long as the scope does.
 */
package app.ui.common2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.resolveText
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CommonContentViewEffect(
    private val coroutineScope: CoroutineScope,
    private val baseViewModel: f0_2,
    private val context: Context,
    private val loadingDialogState: MutableState<Any?>,
) {

    operator fun invoke() {
        // Other view models get no listeners, and the smart cast lets the three flows be read
        // directly.
        if (baseViewModel is UiController) {
            // 结束本页面事件的监听
            baseViewModel
                .finishEvents
                .onEach {
                    context.tryFinishActivity()
                }
                .launchIn(coroutineScope)
            // 加载中事件的监听
            baseViewModel
                .loadingState
                .onEach {
                    if (it) {
                        // A null lookup makes this comparison false, and an already shown dialog
                        // is skipped, so repeated true values never call show twice.
                        if (androidx.activity.a_2.q(loadingDialogState)?.isShowing == false) {
                            androidx.activity.a_2.q(loadingDialogState)?.show()
                        }
                    } else {
                        androidx.activity.a_2.q(loadingDialogState)?.dismiss()
                    }
                }
                .launchIn(coroutineScope)
            // 提示弹框事件的监听
            baseViewModel
                .tipEvents
                .onEach {
                    android.support.v4.media.a_2.b(
                        it,
                        appContext(),
                        it.content.resolveText(appContext())
                    )
                }
                .launchIn(coroutineScope)
        }
    }

}
