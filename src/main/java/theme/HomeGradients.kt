package theme

import androidx.compose.ui.graphics.Color

// The ends of the Home page's three gradients (home.view's primaryGradient, secondaryGradient,
// accentGradient): the app's pink, violet and orange.
val primaryGradientStart = Color(0xFFFF7EB3)
val primaryGradientEnd = Color(0xFFFF4D88)
val secondaryGradientStart = Color(0xFF9C8CFF)
val secondaryGradientEnd = Color(0xFF6A5CFF)
val accentGradientStart = Color(0xFFFFB36B)
val accentGradientEnd = Color(0xFFFF7E5F)

/** The ripple theme that draws no ripple ([RippleDefaults]). */
val NoRippleTheme = RippleDefaults
