// Stands in for an obfuscated merged holder of Compose helpers (e.b_2: f = Spacer).
package e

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
        modifier.then(Modifier.background(color))
}
