package io

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip

/** Clickable without the press ripple, while [enabled]. */
fun Modifier.clickableNoRipple(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}

/** Clips to a capsule: ends rounded by half the height. */
fun Modifier.clipCapsule(): Modifier = clip(RoundedCornerShape(percent = 50))

/** Clips to a circle. */
fun Modifier.clipCircle(): Modifier = clip(CircleShape)
