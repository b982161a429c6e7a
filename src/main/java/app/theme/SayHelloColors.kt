package app.theme

import androidx.compose.ui.graphics.Color

/** The drag handle on top of the say-hello sheet. */
val HandleColor = Color(0xFFDDDDDD)
