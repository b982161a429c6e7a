// Stands in for an obfuscated merged holder of Compose helpers (e.b_2: f = Spacer).
package e

import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import g0.ComposableCall

object b_2 {
    private val spacer = ComposableCall("androidx.compose.foundation.layout.SpacerKt", "Spacer", Modifier::class.java, 3)

    /** Spacer(modifier). */
    fun f(modifier: Modifier, composer: Composer, changed: Int) {
        spacer.call(modifier, composer, changed)
    }

    /** background(color). */
    fun j(modifier: Modifier, color: androidx.compose.ui.graphics.Color): Modifier =
        modifier.background(color)

    /** background(color), the colour given packed. */
    fun j(modifier: Modifier, color: Long): Modifier = modifier.background(androidx.compose.ui.graphics.Color(color.toULong()))

    /** shadow(elevation dp). */
    fun H(modifier: Modifier, elevation: Float): Modifier = modifier.shadow(elevation.dp)
    /** background(brush). */
    fun h(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier =
        modifier.background(brush)
}
