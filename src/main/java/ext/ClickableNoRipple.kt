package ext

import androidx.compose.ui.Modifier

/** Clickable without a ripple ([noRippleClickable]). */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)
