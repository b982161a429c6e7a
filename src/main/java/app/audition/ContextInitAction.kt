/*
 * Asks the view model to prepare a new text message with the stored context.
 */
package app.audition

import android.content.Context

class ContextInitAction(
    val viewModel: SayHelloViewModel,
    val context: Context
) : Function0<Unit> {
    override fun invoke() {
        viewModel.prepareNewTextMessage(context)
    }
}
