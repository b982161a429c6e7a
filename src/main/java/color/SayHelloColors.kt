package color

import androidx.compose.ui.graphics.Color

/** The say-hello page: the save button's gradient, the list texts and the edit button. */
val colorGradientStart = Color(0xFFFF77AC)
val colorGradientEnd = Color(0xFFFF5A9A)
val colorTextPrimary = Color(0xFF333333)
val colorTextSecondary = Color(0xFF999999)
val colorTextAction = Color(0xFF666666)
