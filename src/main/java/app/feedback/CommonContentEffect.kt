/*
 * Connects a UiController's finish, loading and tip streams to screen effects: each finish event
 * tries to close the activity, loading values show or dismiss the dialog in dialogState, and each
 * tip is passed on with its content. All three handlers are passed to c1_2.N along with the
 * calling scope.
 */
package app.feedback

import android.content.Context
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import c0.c1_2
import f.m_2
import g0.v0_2
import jq.d0_2
import mq.p0_2
import com.xiaojinzi.support.ktx.tryFinishActivity

suspend fun kotlinx.coroutines.CoroutineScope.CommonContentEffect(
    owner: f0_2,
    context: Context,
    dialogState: v0_2<m_2?>
) {
    // An owner that is not a UiController gets no handlers, so nothing reacts.
    if (owner is UiController) {
        c1_2.N(p0_2(owner.finishEvents, {
            tryFinishActivity(context)
        }), this)
        c1_2.N(
            p0_2(owner.loadingState, { isLoading ->
                if (isLoading) {
                    // A true value does nothing when there is no dialog, and a dialog that is
                    // already showing is not shown again.
                    androidx.activity.a_2.q(dialogState)?.also {
                        if (!it.isShowing) {
                            androidx.activity.a_2.q(dialogState)?.show()
                        }
                    }
                } else {
                    androidx.activity.a_2.q(dialogState)?.dismiss()
                }
            }), this
        )
        c1_2.N(p0_2(owner.tipEvents, { tipBean ->
            android.support.v4.media.a_2.b(
                tipBean,
                com.xiaojinzi.support.ktx.n_2.c(),
                com.xiaojinzi.support.ktx.n_2.a(tipBean.content, com.xiaojinzi.support.ktx.n_2.c())
            )
        }), this)
    }
}
