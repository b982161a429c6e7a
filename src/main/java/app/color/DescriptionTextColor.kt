package app.color

import androidx.compose.ui.graphics.Color

/** Explanatory text at the top of the report page. */
val DescriptionTextColor = Color(0xFFBBBBBB)
