/*
 * Connects a UiController owner's three streams to their collectors: finish events go to
 * FinishCollector with the context, loading state to LoadingDialogCollector with dialogHost, and
 * tip events to TipMessageCollector. Each stream runs as its own coroutine in the given scope, so
 * all collection stops when that scope is cancelled.
 */
package app.common.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import f.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonContentCollector(
        private val owner: f0_2,
    private val context: Context,
    private val dialogHost: MutableState<m_2?>,
) {

    fun collect(scope: CoroutineScope) {
        // An owner that is not a UiController gets no collectors at all; the smart cast from this
        // check lets its streams be read below.
        if (owner is UiController) {
            owner.finishEvents
                .onEach(FinishCollector(context)::emit)
                .launchIn(scope)
            (owner).loadingState
                .onEach(LoadingDialogCollector(dialogHost)::emit)
                .launchIn(scope)
            (owner).tipEvents
                .onEach(TipMessageCollector()::emit)
                .launchIn(scope)
        }
    }
}
