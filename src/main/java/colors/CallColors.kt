package colors

import androidx.compose.ui.graphics.Color

/** Texts on the call-ringing page (name, status, buttons), over its dark background. */
val CallTextColor = Color(0xFFFFFFFF)

/** The callee's price per minute on the ringing page. */
val PriceTextColor = Color(0xFFFFC95C)

/** Translucent plate behind the ringing page's safety tip. */
val TipBackgroundColor = Color(0x33FFFFFF)

/** Translucent dark panel of the beauty menus, over the camera preview. */
val BeautyPanelBackgroundColor = Color(0x99000000)
