package extension

import androidx.compose.ui.Modifier
import app.modifier.clickableArea

/** A click without the ripple: [clickableArea]. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = clickableArea(onClick)
