/*
 * Pairs three streams of a UiController owner with handlers and passes each pair to c1_2.N
 * together with the given scope. Finish events finish the activity of the context. Loading values
 * show or dismiss the dialog held in dialogState. Tips go to a helper. If the owner is not a
 * UiController, nothing is wired and the call returns at once.
 */
package app.video

import android.content.Context
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import c0.c1_2
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import f.m_2
import g0.v0_2
import jq.d0_2
import mq.p0_2

class CommonContentCoroutine(
    val lifecycleOwner: f0_2,
    val context: Context,
    val dialogState: v0_2<m_2?>
) : suspend (d0_2) -> Unit {

    override suspend fun invoke(scope: d0_2) {
        val d = lifecycleOwner
        if (d is UiController) {
            c1_2.N(p0_2(d.finishEvents, ShowToastCoroutine(context)), scope)
            c1_2.N(p0_2(d.loadingState, DialogVisibilityCoroutine(dialogState)), scope)
            c1_2.N(p0_2(d.tipEvents, TipCoroutine()), scope)
        }
    }

    class ShowToastCoroutine(val context: Context) : suspend (Unit) -> Unit {
        override suspend fun invoke(v: Unit) {
            // Each finish event tries to finish the activity through the context; no toast is
            // shown here despite the class name.
            tryFinishActivity(context)
        }
    }

    class DialogVisibilityCoroutine(val dialogState: v0_2<m_2?>) : suspend (Boolean) -> Unit {
        override suspend fun invoke(shouldShow: Boolean) {
            if (shouldShow) {
                // Calls show only on a dialog that exists and is not already showing, so repeated
                // true values do not reshow it.
                dialogState.value?.takeIf { !it.isShowing }?.show()
            } else {
                dialogState.value?.dismiss()
            }
        }
    }

    class TipCoroutine : suspend (TipBean) -> Unit {
        override suspend fun invoke(tip: TipBean) {
            android.support.v4.media.a_2.b(tip, n_2.c(), n_2.a(tip.content, n_2.c()))
        }
    }
}
