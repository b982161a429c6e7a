// Stand-in for the AndroidSupport library (architecture mvvm1), written from how the app's files call it.
package com.xiaojinzi.support.architecture.mvvm1

import android.content.Context
import android.widget.Toast
import com.xiaojinzi.support.bean.StringItemDto

/**
 * One tip event for the view layer: its kind (the app passes its own TipType enum), a code and
 * the text to show.
 */
data class TipBean(
    val type: Enum<*>? = null,
    val code: Int = 0,
    val content: StringItemDto,
) {
    /** Shows [text] (the text of this tip) as a toast, on the main thread. */
    fun showTip(context: Context, text: String) {
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }

    /** Shows [text] as [showTip] does (the name some pages call). */
    fun show(context: Context, text: String) = showTip(context, text)

    /** How long the tip's toast stays ([Toast.LENGTH_SHORT]). */
    val duration: Int get() = Toast.LENGTH_SHORT
}
