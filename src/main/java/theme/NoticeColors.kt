package theme

import androidx.compose.ui.graphics.Color
import app.colors.colorTextSecondary

/** The time line above a notice: the secondary text colour. */
val TimeTextColor: Color = colorTextSecondary
