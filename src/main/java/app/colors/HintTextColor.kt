package app.colors

import androidx.compose.ui.graphics.Color

/** A field's hint text ([colorTextHint]). */
val HintTextColor: Color = colorTextHint
