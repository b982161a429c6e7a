/*
 * Composable holder whose Content draws SayHelloHeader with the captured modifier and view model.
 */
package app.audition

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ViewsFooterRecomposer(
    val modifier: Modifier,
    val viewModel: SayHelloViewModel,
    val changedFlags: Int,
    val changedFlags2: Int
) {
    @Composable
    fun Content() {
        SayHelloHeader(modifier, viewModel)
    }
}
