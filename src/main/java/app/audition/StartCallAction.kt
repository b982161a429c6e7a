/*
 * Callable that opens voice editing for one item by passing its id and the captured context.
 */
package app.audition

import android.content.Context
import com.hh.emo.lib.res.user.SayHelloVoiceDto

internal class StartCallAction(
    private val viewModel: SayHelloViewModel,
    private val context: Context,
    private val dto: SayHelloVoiceDto
) : () -> Unit {
    override fun invoke() {
        viewModel.toEditVoice(context, dto.id)
    }
}
