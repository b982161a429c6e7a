package app.theme

import androidx.compose.ui.graphics.Color

/** The drag handle on top of the say-hello sheet. */
val HandleColor = Color(0xFFDDDDDD)

/** The voice recording dialog: its title, labels, tip line and close icon. */
val titleColor = Color(0xFF333333)
val labelColor = Color(0xFF666666)
val tipColor = Color(0xFF333333)
val closeIconTint = Color(0xFF999999)

/** The say-hello page's texts, input field and voice chips. */
object SayHelloColors {
    val titleText = Color(0xFF333333)
    val titleTextColor = Color(0xFF333333)
    val backIconTint = Color(0xFF333333)
    val hintText = Color(0xFF999999)
    val secondaryText = Color(0xFF999999)
    val inputBackground = Color(0xFFF7F7F7)
    val voiceBackground = Color(0x1AFF5A9A)
    val voiceText = Color(0xFFFF5A9A)
}
