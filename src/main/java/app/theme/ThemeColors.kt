package app.theme

import androidx.compose.ui.graphics.Color

/** The call records page's title bar: background, title and back icon. */
object ThemeColors {
    val backgroundColor = Color.White
    val titleColor = Color(0xFF333333)
    val iconColor = Color(0xFF333333)
}
