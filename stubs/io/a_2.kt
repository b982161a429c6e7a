// The app's own obfuscated Modifier helpers (io.a_2): a = clip to a circle (avatars, badges, pill buttons).
package io

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object a_2 {
    fun a(modifier: Modifier): Modifier = modifier.clip(CircleShape)
}
