// The app's own obfuscated Modifier helpers (io.a_2): a = clip to a circle (avatars, badges, pill
// buttons), c = a click without the ripple.
package io

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object a_2 {
    fun a(modifier: Modifier): Modifier = modifier.clip(CircleShape)

    /** clickable without the ripple; bit 1 of [mask] takes enabled = true. */
    fun c(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(
            interactionSource = MutableInteractionSource(),
            indication = null,
            enabled = if (mask and 1 != 0) true else enabled,
            onClick = onClick,
        )
}
