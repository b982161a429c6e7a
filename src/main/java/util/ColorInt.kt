package util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** The colour as an Android colour int (ARGB). */
fun toColorInt(color: Color): Int = color.toArgb()
