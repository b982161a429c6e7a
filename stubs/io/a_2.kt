// Stands in for an obfuscated holder of the support library's click modifiers (io.a_2: c = clickable
// without a press indication).
package io

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

object a_2 {
    /** Clickable without a press indication; bit 1 of [mask] takes enabled = true. */
    @Suppress("UNUSED_PARAMETER")
    fun c(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier = modifier.composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = if (mask and 1 != 0) true else enabled,
            onClick = onClick,
        )
    }
}
