/*
 * Callable that holds a view model, page state and flags so it can redraw the body later.
 */
package app.audition

import androidx.compose.runtime.Composer
import sayhello.voice.SayHelloPage

internal class SayHelloContent(
    private val viewModel: SayHelloViewModel,
    private val uiState: SayHelloPage,
    private val changed: Int
) : (Composer, Int) -> Unit {

    // Restarts the body composable with the captured arguments
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Ignores changedFlags and passes the stored flags with the lowest bit set.
        SayHelloScreen.SayHelloBody(viewModel, uiState, composer, changed or 1)
    }

}
