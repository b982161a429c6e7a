/*
 * Composable lambda that re-runs BeautyMainMenuSheet with the captured selected flag and modifier.
 * It ignores the changed argument it receives and forwards the captured flags with bit 0 set.
 */
package videocall.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class BeautyToggleLambda(
    private val selected: Boolean,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        BeautyMainMenuSheet(
            selected,
            modifier,
            composer,
            changedBits or 1,
            defaultBits
        )
    }
}
