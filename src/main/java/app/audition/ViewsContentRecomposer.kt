/*
 * Composable holder that renders SayHelloContent for the captured view model.
 */
package app.audition

import androidx.compose.runtime.Composable

class ViewsContentRecomposer(
    val viewModel: SayHelloViewModel,
    val changedFlags: Int
) {
    @Composable
    fun Content() {
        SayHelloContent(viewModel)
    }
}
