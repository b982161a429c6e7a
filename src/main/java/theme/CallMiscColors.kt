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
