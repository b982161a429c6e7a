package app.theme

import androidx.compose.ui.graphics.Color

/** The call records page's title bar: background, title and back icon. */
object ThemeColors {
    val backgroundColor = Color.White
    val titleColor = Color(0xFF333333)
    val iconColor = Color(0xFF333333)
}

/** The match page: its dimmed background, the card's texts and its button. */
val ColorPageBackground = Color(0x99000000)
val ColorText = Color(0xFF333333)
val ColorButtonBackground = Color(0xFFFF4F6B)

/** The match-orders page: the take-order button, the start text, the sound switch and its gradient. */
val colorAccent = Color(0xFFFF4F6B)
val textColorHint = Color(0xFF999999)
val soundButtonColor = Color(0xFFFF4F6B)
val gradientColorStart = Color(0xFFFF6FA0)
val gradientColorEnd = Color(0xFFFF4F6B)
