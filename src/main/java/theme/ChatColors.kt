package theme

import androidx.compose.ui.graphics.Color

/** The chat page's background (behind the messages). */
val ChatBackgroundColor = Color(0xFFF5F5F5)

/** Secondary texts of the chat bubbles (the "sent" word of a gift, a voice's length). */
val ColorTextSecondary = Color(0xFF999999)

/** The sender's name on a gift bubble. */
val ColorNickName = Color(0xFF333333)

/** The gift's name on a gift bubble. */
val ColorGiftName = Color(0xFFFF5A9A)

/** The time above a message. */
val ColorMessageTime = Color(0xFFB2B2B2)

/** The read / unread mark beside a sent message. */
val ColorReadState = Color(0xFF999999)

/** The text of a video call bubble. */
val ColorVideoCallText = Color(0xFF333333)
