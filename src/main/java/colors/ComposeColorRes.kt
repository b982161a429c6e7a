package colors

import androidx.compose.ui.graphics.Color

/**
 * The chat-up dialog's colours.
 */
object ComposeColorRes {

    /** The dimmed page behind the dialog. */
    val pageBackground = Color(0x99000000)

    val titleText = Color(0xFF333333)

    /** The tip label's gradient. */
    val tipStart = Color(0xFFFF9A8B)
    val tipEnd = Color(0xFFFF5A9A)

    val avatarBorder = Color(0xFFFFFFFF)

    val nameText = Color(0xFF666666)

    /** The button's gradient. */
    val buttonStart = Color(0xFFFF77AC)
    val buttonEnd = Color(0xFFFF5A9A)

}
