package io

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/** Clips to a capsule: ends rounded by half the height. */
fun Modifier.clipRound(): Modifier = clip(RoundedCornerShape(percent = 50))
