package modifier

import androidx.compose.ui.Modifier
import app.modifier.clickableArea

/** A tap target without ripple ([clickableArea]). */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = clickableArea(onClick)
