/*
 * Callable that starts the view model's add-new-voice-message flow with the captured context.
 */
package app.audition

import android.content.Context

internal class OpenUserPageAction(
    private val viewModel: SayHelloViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.toAddNewVoiceMessage(context)
    }
}
