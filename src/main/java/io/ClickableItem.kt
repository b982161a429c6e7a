package io

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes an item clickable (with the press ripple) while [enabled]. */
fun Modifier.clickableItem(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)
