// Stands in for an obfuscated holder of the app's modifier helpers (io.a_2: a = clipRound, c = clickableArea).
package io

import androidx.compose.ui.Modifier
import app.modifier.clickableArea

object a_2 {
    /** clipRound(): a capsule clip. */
    fun a(modifier: Modifier): Modifier = modifier.clipRound()

    /** clickableArea(onClick): a tap target without ripple (the other arguments are the compiled defaults). */
    @Suppress("UNUSED_PARAMETER")
    fun c(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, default: Int): Modifier = modifier.clickableArea(onClick)
}
