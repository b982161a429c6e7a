package io

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/** Clips to a capsule: ends rounded by half the height. */
fun Modifier.clipRound(): Modifier = clip(RoundedCornerShape(percent = 50))

/** Clips to a circle, or a capsule when wider than high. */
fun Modifier.circleClip(): Modifier = clip(CircleShape)
