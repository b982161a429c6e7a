// The app's own obfuscated Modifier helpers (io.a_2): a = clip to a circle (avatars, badges, pill buttons);
// c = clickable, as io's clickableItem.
package io

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object a_2 {
    fun a(modifier: Modifier): Modifier = modifier.clip(CircleShape)

    /** clickable(enabled, onClick); bit 1 of [mask] leaves enabled at its default (true). */
    fun c(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClick = onClick)
}
