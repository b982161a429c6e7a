// Stands in for the obfuscated R8 outline android.support.v4.media.a_2: b(tip, context, text)
// shows a view model's tip.
package android.support.v4.media

import android.content.Context
import com.xiaojinzi.support.architecture.mvvm1.TipBean

object a_2 {
    /** Shows [text], the resolved content of [tip], with [context]. */
    @JvmStatic
    fun b(tip: TipBean, context: Context, text: String) = tip.showTip(context, text)
}
