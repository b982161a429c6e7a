/*
 * Callback that reports a click on a say-hello item to the delegate, passing the context and the
 * item's id.
 */
package app.preview

import android.content.Context
import com.hh.emo.lib.res.user.SayHelloTextDto

class SayHelloCallback(
    val owner: SayHelloPresenterDelegate,
    val context: Context,
    val dto: SayHelloTextDto
) : () -> Unit {

    override fun invoke() {
        owner.sendItemClick(context, dto.id)
    }
}
