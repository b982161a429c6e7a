/*
 * Composable holder whose Content draws SayHelloList with the captured modifier and view model.
 */
package app.audition

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ViewsRecomposer(
    val modifier: Modifier,
    val viewModel: SayHelloViewModel,
    val changedFlags: Int,
    val changedFlags2: Int
) {
    @Composable
    fun Content() {
        SayHelloList(modifier, viewModel)
    }
}
