package app.modifier

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/**
 * Clips to a pill: the corners are rounded by half the height.
 */
fun Modifier.roundedClip(): Modifier = clip(RoundedCornerShape(percent = 50))
