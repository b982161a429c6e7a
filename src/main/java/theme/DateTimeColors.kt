package theme

import androidx.compose.ui.graphics.Color

/** Divider under the date-time picker's confirm row. */
val DividerColor = Color(0xFFEEEEEE)

/** The date-time picker's confirm text. */
val TextColor = Color(0xFF333333)
