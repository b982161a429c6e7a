package theme

import androidx.compose.ui.graphics.Color
import app.colors.AppColors
import app.colors.colorTextPrimary

/** The app's theme colour (the picker's badge tint is drawn from it). */
val themeColor: Color = AppColors.primary

/** The colour of page titles. */
val titleColor: Color = colorTextPrimary
