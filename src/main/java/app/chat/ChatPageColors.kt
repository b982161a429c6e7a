package app.chat

import androidx.compose.ui.graphics.Color
import app.colors.AppColors

/** The marquee notice's text. */
val AppColors.marqueeText: Color get() = Color(0xFFFF8A00)

/** The number above each voice greeting of the say-hello sheet. */
val AppColors.voiceTitle: Color get() = Color(0xFF999999)
