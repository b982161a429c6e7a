/*
 * Connects a UiController's finish, loading and tip streams to Android side effects. These finish
 * the activity, show or dismiss the dialog held in dialogState, and pass each tip with its
 * resolved text to a helper. Owners that are not a UiController get no subscriptions.
 */
package app.invite2

import android.app.Dialog
import android.content.Context
import androidx.activity.a_2
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import c0.c1_2
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.textOf
import g0.v0_2
import jq.d0_2
import mq.p0_2

suspend fun CommonContentViewCollector(
    scope: d0_2, lifecycleOwner: f0_2,
    context: Context,
    dialogState: v0_2<Dialog?>,
) {
    kotlin.run {
        // Returning from run, not from the function, skips all three subscriptions.
        if (lifecycleOwner !is UiController) {
            return@run
        }
        // Each event flow gets its action attached and is collected in the given scope
        c1_2.N(p0_2(lifecycleOwner.finishEvents) {
            tryFinishActivity(context)
        }, scope)
        c1_2.N(p0_2(lifecycleOwner.loadingState) {
            // True shows the held dialog only if one exists and is not already showing, so
            // repeated true values don't show it again.
            if (it) {
                val alertDialog = a_2.q(dialogState)
                if (alertDialog != null && !alertDialog.isShowing) {
                    a_2.q(dialogState)?.show()
                }
            } else {
                // False dismisses whatever dialog is held, and does nothing when none is held.
                a_2.q(dialogState)?.dismiss()
            }
        }, scope)
        c1_2.N(p0_2(lifecycleOwner.tipEvents) {
            android.support.v4.media.a_2.b(
                it,
                appContext(),
                textOf(
                    it.content,
                    appContext()
                )
            )
        }, scope)
    }
}
