package indicator

/** The left edge and width the tab indicator moves to: the Material tab row's position. */
typealias BannerSize = androidx.compose.material.TabPosition
