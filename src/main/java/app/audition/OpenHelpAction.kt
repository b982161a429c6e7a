/*
 * Callable that makes the view model save text with the captured context.
 */
package app.audition

import android.content.Context

internal class OpenHelpAction(
    private val viewModel: SayHelloViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.saveText(context)
    }
}
