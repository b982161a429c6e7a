package modifiers

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import io.clickableNoRipple

/** Clipped to a circle. */
fun Modifier.circleClip(): Modifier = clip(CircleShape)

/** A click without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableNoRipple(onClick)
