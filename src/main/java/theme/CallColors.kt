package theme

import androidx.compose.ui.graphics.Color

// 通话页面的颜色

/** The round buttons of the call's action bar (drawn at 22 % alpha). */
val actionButtonBackground = Color(0xFFFFFFFF)

/** The "say something" hint of the action bar. */
val messageHintBackground = Color(0x38FFFFFF)
val messageHintText = Color(0xFFFFFFFF)

/** The countdown's capsule, left to right. */
val countdownGradientStart = Color(0xFFFF7A9B)
val countdownGradientCenter = Color(0xFFFF5C8A)
val countdownGradientEnd = Color(0xFFFF3D6E)

/** The safety tip at the top of the call. */
val defenseTipText = Color(0xFFFFFFFF)

/** The violation warning. */
val warningText = Color(0xFFFFD84D)

/** The more menu's tool bar. */
val ToolbarBackgroundColor = Color(0xE6000000)

/** The name and gift of a gift's banner. */
val GiftTextColor = Color(0xFFFFFFFF)
