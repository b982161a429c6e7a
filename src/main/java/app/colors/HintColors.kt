package app.colors

import androidx.compose.ui.graphics.Color

/** The register form's input hints. */
val hintTextColor = Color(0xFFBBBBBB)
