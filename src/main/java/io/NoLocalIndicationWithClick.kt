package io

import androidx.compose.ui.Modifier
import app.modifier.clickableArea

/** A tap target without the ripple ([clickableArea]). */
fun Modifier.noLocalIndicationWithClick(onClick: () -> Unit): Modifier = clickableArea(onClick)
