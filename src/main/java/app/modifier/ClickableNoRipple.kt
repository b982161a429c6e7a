package app.modifier

import androidx.compose.ui.Modifier

/** A tap target without ripple ([clickableArea]). */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = clickableArea(onClick)
