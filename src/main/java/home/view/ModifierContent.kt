/*
 * Composable content that draws HomeTabIndicator with the captured modifier. It passes the
 * captured flags with bit 0x01 set and ignores its Int argument.
 */
package home.view

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ModifierContent(
    val modifier: Modifier,
    val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        HomeTabIndicator(
            modifier,
            composer,
            changed or 0x01
        )
    }
}
