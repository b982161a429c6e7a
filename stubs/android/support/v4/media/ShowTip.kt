// Stands in for an obfuscated R8 outline in android.support.v4.media under the name one page imports: showTip(tip, context, text).
package android.support.v4.media

import android.content.Context
import com.xiaojinzi.support.architecture.mvvm1.TipBean

/** Shows [text], the resolved content of [tip], with [context] (as [a_2.b]). */
fun showTip(tip: TipBean, context: Context, text: String) = tip.showTip(context, text)
