package app.theme

import androidx.compose.ui.graphics.Color

/** Bounds of the video price range under the slider. */
val RangeTextColor = Color(0xFF666666)

/** Notes under the price, and the first half of the service link. */
val HintTextColor = Color(0xFF999999)

/** The service link. */
val AccentTextColor = Color(0xFFFF5A9A)
