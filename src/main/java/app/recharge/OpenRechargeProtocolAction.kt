/*
 * Handles a tap offset in annotated text by opening the emoSupport/web route with a fixed
 * agreement url. It does this only when a user_recharge_protocol annotation covers that offset.
 */
package app.recharge

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.xiaojinzi.component.impl.Router

class OpenRechargeProtocolAction(
    private val annotatedText: AnnotatedString,
    private val context: Context
) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        annotatedText.getStringAnnotations("user_recharge_protocol", offset, offset).firstOrNull()?.apply {
            Router.with(context).hostAndPath("emoSupport/web").putString("url", "https://agreements.example/agree/agree_recharge.html").forward()
        }
    }
}
