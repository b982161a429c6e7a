// Stands in for the obfuscated androidx.compose.material DividerKt (zd.a_2: d = Divider).
package zd

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g0.ComposableCall

object a_2 {
    private val divider = ComposableCall("androidx.compose.material.DividerKt", "Divider-oMI9zvI", Modifier::class.java, 7)

    /** Divider(modifier, color, thickness, startIndent); a bit of [default] takes that argument's default. */
    fun d(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        // The compiled Divider takes (modifier, color, thickness, startIndent): default bit 1 is the
        // modifier, 2 the colour, 4 the thickness, as the raw call marks them (7: all three).
        divider.call(modifier ?: Modifier, color, thickness, 0f, composer, changed, default or 8)
    }
}
