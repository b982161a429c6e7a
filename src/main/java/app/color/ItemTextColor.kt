package app.color

import androidx.compose.ui.graphics.Color
import app.colors.AppColors

/** The text of a settings row ([AppColors.itemText]). */
val ItemTextColor: Color = AppColors.itemText
