// Stands in for the obfuscated androidx.compose.material IconKt (e0.s1_2: a = Icon of a Painter).
package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import g0.ComposableCall

object s1_2 {
    private val icon = ComposableCall("androidx.compose.material.IconKt", "Icon-ww6aTOc", Painter::class.java, 7)

    /** Icon(painter, contentDescription, modifier, tint). */
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        icon.call(painter, contentDescription, modifier, tint, composer, changed, defaults)
    }
}
