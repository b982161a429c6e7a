/*
 * A composable function object that renders BeautyMainMenu with the modifier given at
 * construction.
 */
package app.videocall.beauty

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentComposable(
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BeautyMainMenu(modifier)
    }
}
