package io

import androidx.compose.ui.Modifier

/** A click without the ripple ([clickableNoRipple]). */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableNoRipple(onClick)
