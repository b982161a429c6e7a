// Obfuscated Divider call of the raw pages: a divider of [thickness] dp in the theme's divider colour
// (bit 1 of [mask]: the default modifier; bit 4: the default colour).
package zd

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g0.ComposableCall

object a_2 {
    private val divider = ComposableCall("androidx.compose.material.DividerKt", "Divider-oMI9zvI", Modifier::class.java, 7)

    fun d(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) {
        // Divider(modifier, color, thickness, startIndent): modifier and colour as [mask] says, no indent.
        val defaults = (if (mask and 1 != 0) 1 else 0) or (if (mask and 4 != 0) 2 else 0) or 8
        divider.call(modifier ?: Modifier, color, thickness, 0f, composer, 0, defaults)
    }
}
