/*
 * Composable content that draws HomeItemView for the captured dto and onClick. It ignores its own
 * Int argument and passes the captured changed flags with bit 0x01 set.
 */
package home.view

import androidx.compose.runtime.Composer
import com.hh.emo.lib.res.main.HomeItemDto
import kotlin.jvm.internal.Lambda

class HomeItemCardContent(
    val dto: HomeItemDto,
    val onClick: () -> Unit,
    val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        HomeItemView(
            dto,
            onClick,
            composer,
            changed or 0x01
        )
    }
}
