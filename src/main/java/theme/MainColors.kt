package theme

import androidx.compose.ui.graphics.Color

// Colours of the main screen: the tab bar, its badge and the notice dialog over the tabs.

val SelectedTabTextColor = Color(0xFF333333)

val NormalTabTextColor = Color(0xFF999999)

/** Unread-count badge on a tab. */
val BadgeBackgroundColor = Color(0xFFFF3B30)

/** Dims the tabs behind the notice dialog. */
val MaskColor = Color(0x99000000)

val NoticeTitleColor = Color(0xFF333333)

val NoticeContentColor = Color(0xFF666666)

/** The notice dialog's button. */
val ButtonColor = Color(0xFFFF5C93)

/** Text of a streamer's location on the home list. */
val LocationTextColor = Color(0xFFFFFFFF)

/** The two ends of the gradient behind a user's status badge: offline (and do not disturb). */
val statusOfflineStart = Color(0xFFB4B4B4)
val statusOfflineEnd = Color(0xFF8C8C8C)

/** Online. */
val statusOnlineStart = Color(0xFF5EE29B)
val statusOnlineEnd = Color(0xFF22C56C)

/** In a call. */
val statusChattingStart = Color(0xFFFF8FB8)
val statusChattingEnd = Color(0xFFFF5A9A)

// Colours of the about page.

/** The app name under the icon. */
val titleTextColor = Color(0xFF333333)

/** The version under the app name. */
val versionTextColor = Color(0xFF999999)

/** The agreement and privacy-policy rows. */
val itemTextColor = Color(0xFF333333)

/** The company line at the bottom. */
val bottomTextColor = Color(0xFFB4B4B4)

/** A user's name in lists (visitors). */
val UserNameColor = Color(0xFF333333)

/** Secondary lines under a name (age, visit text). */
val SecondaryTextColor = Color(0xFF999999)

/** Outline of a list item's action button (visitors). */
val BorderColor = Color(0xFFFF5A9A)
