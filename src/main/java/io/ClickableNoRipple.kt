package io

import androidx.compose.ui.Modifier
import app.modifier.clickableArea

/** Clickable without a ripple ([clickableArea]). */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = clickableArea(onClick)

/** Clickable with the ripple while [enabled] ([clickableItem]). */
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = clickableItem(enabled, onClick)

/** Clipped to a capsule ([clipRound]). */
fun Modifier.roundClip(): Modifier = clipRound()
