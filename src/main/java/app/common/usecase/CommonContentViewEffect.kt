/*
 * Subscribes to the finish, loading and tip flows of a view model that is a UiController, and
 * collects each one in the calling scope until that scope is cancelled. Finish events end the
 * hosting activity, loading values show or dismiss the object held in dialogState, and tips are
 * shown with the application context. An owner that is not a UiController starts no collection.
 */
package app.common.usecase

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.showTip
import f.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun CoroutineScope.CommonContentViewEffect(
    lifecycleOwner: ViewModel,
    context: Context,
    dialogState: MutableState<m_2?>,
) {
    if (lifecycleOwner is UiController) {
        lifecycleOwner.getFinishEvents()
            .onEach {
                context.tryFinishActivity()
            }
            .launchIn(this@CommonContentViewEffect)

        lifecycleOwner.getLoadingState()
            .onEach { loading ->
                if (loading) {
                    // It is shown only when something is held and not already showing, so repeated
                    // true values do not show it twice.
                    if (dialogState.value != null && dialogState.value?.isShowing != true) {
                        dialogState.value?.show()
                    }
                } else {
                    dialogState.value?.dismiss()
                }
            }
            .launchIn(this)

        lifecycleOwner.getTipEvents()
            .onEach { tip ->
                tip.showTip(appContext, tip.content.contentWithContext(appContext))
            }
            .launchIn(this)
    }
}
