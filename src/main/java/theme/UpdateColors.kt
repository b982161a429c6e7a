package theme

import androidx.compose.ui.graphics.Color

// Colours of the app update dialog.

/** The update notes and the title over the download progress. */
val dialogTextColor = Color(0xFF333333)

/** The "update in the background" link. */
val backgroundUpdateTextColor = Color(0xFFFF5A9A)

/** The downloaded and total sizes under the bar. */
val downloadSizeTextColor = Color(0xFF999999)

/** The progress bar's gradient and its track. */
val progressStartColor = Color(0xFFFF77AC)
val progressEndColor = Color(0xFFFF5A9A)
val progressTrackColor = Color(0xFFEEEEEE)
