/*
 * Flow collector that, for each tip, calls a_2.b with the tip, the app context, and the text that
 * contentText builds from the tip's content.
 */
package app.common.ui

import android.support.v4.media.a_2
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.contentText

class TipMessageCollector {
    suspend fun emit(tip: TipBean) {
        a_2.b(tip, appContext(), contentText(tip.content, appContext()))
    }
}
