package theme

import androidx.compose.ui.graphics.Color

// Colours of the VIP banner on the "My" page.

val VipDescriptionColor = Color(0xFFB58A4C)

val VipButtonStartColor = Color(0xFFFFE2B0)

val VipButtonEndColor = Color(0xFFFFC46B)

val VipButtonTextColor = Color(0xFF6B3F00)

/** Dots of the banner pages that are not shown. */
val BannerIndicatorColor = Color(0x80FFFFFF)

// Colours of the VIP page's header card and its pay panel.

val UserNameTextColor = Color.White

val VipDescTextColor = Color.White

val MaskBackground = Color(0x80000000)

val AlipayButtonBackground = Color(0xFF1677FF)

val WechatPayButtonBackground = Color(0xFF07C160)
