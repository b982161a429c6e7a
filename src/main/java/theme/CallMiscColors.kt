package theme

import androidx.compose.ui.graphics.Color

/** The call result card's amounts. */
val ContentColor = Color(0xFF333333)

/** The call result card's hang-up line. */
val SubTitleColor = Color(0xFF999999)

/** The call result card's loading tip. */
val LoadingTipColor = Color(0xFF999999)

/** The close button's gradient, start and end. */
val GradientStartColor = Color(0xFFFF6FA0)
val GradientEndColor = Color(0xFFFF4F6B)

/** The call records' state line and the other side's name. */
val colorCallStateText = Color(0xFF999999)
val colorUserNameText = Color(0xFF333333)

/** The call permission sheet's texts: the title, the permissions' explanations, the settings link; the status pills' fill. */
val Gray = Color(0xFF333333)
val LightGray = Color(0xFF999999)
val HintColor = Color(0xFFB3B3B3)
val TagBackground = Color(0xFFF5F5F5)

/** The video card dialog: its page behind, the card's texts, the use button's gradient. */
val PageBackgroundColor = Color(0x99000000)
val HighlightTextColor = Color(0xFFFF4F6B)
val ButtonGradientStartColor = Color(0xFFFF6FA0)
val ButtonGradientEndColor = Color(0xFFFF4F6B)
