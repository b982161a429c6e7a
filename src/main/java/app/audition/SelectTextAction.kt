/*
 * Passes the id of the captured dto to the view model's toEditText.
 */
package app.audition

import com.hh.emo.lib.res.user.SayHelloTextDto

class SelectTextAction(
    val viewModel: SayHelloViewModel,
    val dto: SayHelloTextDto
) : Function0<Unit> {
    override fun invoke() {
        viewModel.toEditText(dto.id)
    }
}
