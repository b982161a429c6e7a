package io

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/** Clips to the app's round-ended button shape (what is drawn after it stays inside). */
fun Modifier.buttonShape(): Modifier = clip(RoundedCornerShape(percent = 50))
