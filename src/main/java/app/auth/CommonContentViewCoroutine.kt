/*
 * Subscribes to a UiController's three event flows inside the given scope: finish events go to
 * ToastCoroutine, loading changes show or hide the held dialog, and tips go to TipCoroutine.
 */
package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import f.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun CommonContentViewCoroutine(
    item: CoroutineScope,
    lifecycleOwner: f0_2,
    context: Context,
    dialogState: MutableState<m_2?>,
) {
    // Owners that are not a UiController get no collectors; the launched collectors stop when the
    // scope is cancelled.
    if (lifecycleOwner is UiController) {
        lifecycleOwner.finishEvents.onEach { ToastCoroutine(context) }.launchIn(item)
        lifecycleOwner.loadingState
            .onEach { loading -> DialogVisibilityCoroutine(loading, dialogState) }
            .launchIn(item)
        lifecycleOwner.tipEvents.onEach { TipCoroutine(it) }.launchIn(item)
    }
}
