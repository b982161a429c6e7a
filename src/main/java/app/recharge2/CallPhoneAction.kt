/*
 * Handles a tap on annotated text by looking up a "tel" annotation that covers the tapped
 * character offset; if one is found, it routes to "system/callPhone" and passes the annotation's
 * value as "tel", and taps anywhere else do nothing.
 */
package app.recharge2

import android.content.Context

import androidx.compose.ui.text.AnnotatedString

import com.xiaojinzi.component.impl.Router

class CallPhoneAction(
    val params: AnnotatedString,
    val context: Context,
) : (Int) -> Unit {

    override fun invoke(
        offset: Int,
    ) {
        val value: AnnotatedString.Range<String>?
        value = params.getStringAnnotations("tel", offset, offset).firstOrNull()
        if (value != null) {
            Router.with(context)
                .hostAndPath("system/callPhone")
                .putString(
                    "tel",
                    value.item,
                )
                .forward()
        }
    }
}
