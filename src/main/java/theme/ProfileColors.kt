package theme

import androidx.compose.ui.graphics.Color

// The colours of the profile editing page.
val colorIdBorder = Color(0xFFE5E5E5)
val colorTextDark = Color(0xFF333333)
val colorUploadBackground = Color(0xFFF6F6F6)
val colorWaitCheckBackground = Color(0x1AFF9500)
val colorWaitCheckText = Color(0xFFFF9500)
val colorRefusedText = Color(0xFFFFFFFF)
