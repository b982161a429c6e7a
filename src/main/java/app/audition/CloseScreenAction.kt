/*
 * Callable that resets the given view model's state when invoked.
 */
package app.audition

class CloseScreenAction(private val viewModel: SayHelloViewModel) : () -> Unit {
    override fun invoke() = viewModel.resetState()
}
