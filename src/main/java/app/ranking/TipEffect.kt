/*
 * Passes the tip, the application context, and the tip content resolved against that context to a
 * single call.
 */
package app.ranking

import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.contentWithContext

suspend fun TipEffect(tip: TipBean) {
    android.support.v4.media.a_2.b(
        tip, app, tip.content.contentWithContext(app)
    )
}
