/*
 * Links a UiController owner's finishEvents, loadingState and tipEvents to the screen. Each stream
 * is paired with a handler through p0_2 and handed, with the given scope, to c1_2.N. Finish events
 * close the activity of context, loading values show or hide the dialog held in dialogState, and
 * tips are built from the app context. An owner that is not a UiController gets nothing.
 */
package app.commonui

import android.content.Context
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import c0.c1_2
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.contentText
import com.xiaojinzi.support.ktx.tryFinishActivity
import f.m_2
import g0.v0_2
import jq.d0_2
import mq.p0_2

/**
 * Collects the finish, loading and tip events of [owner] in [collect]'s scope
 * while the content is shown.
 */
internal class ContentViewCollector(
    private val owner: f0_2,
    private val context: Context,
    private val dialogState: v0_2<m_2?>,
) {

    suspend fun collect(scope: d0_2) {
        if (owner is UiController) {
            c1_2.N(p0_2(owner.finishEvents) {
                context.tryFinishActivity()
            }, scope)
            // Shows the loading dialog while loading and dismisses it afterwards
            c1_2.N(p0_2(owner.loadingState) { show ->
                if (show) {
                    // Shows the dialog only when it exists and is hidden. A null dialog makes
                    // isShowing null, and null == false is false, so nothing happens.
                    if (androidx.activity.a_2.q(dialogState)?.isShowing == false) {
                        androidx.activity.a_2.q(dialogState)?.show()
                    }
                }else{
                    // Runs on every false value, even if the dialog is already hidden.
                    androidx.activity.a_2.q(dialogState)?.dismiss()
                }
            }, scope)
            c1_2.N(p0_2(owner.tipEvents) { tip ->
                android.support.v4.media.a_2.b(
                    tip,
                    appContext(),
                    contentText(tip.content, appContext()),
                )
            }, scope)
        }
    }

}
