package theme

import androidx.compose.ui.graphics.Color
import app.colors.AppColors

/**
 * The colours that AppTheme builds its light and dark Material palettes from, the same as
 * app.colors.AppColors names them.
 */
object BaseColors {
    val lightPrimary: Color = AppColors.primary
    val lightPrimaryVariant: Color = AppColors.altPrimaryVariant
    val lightSecondary: Color = AppColors.altPrimary
    val lightSecondaryVariant: Color = AppColors.altPrimaryVariant
    val lightBackground: Color = AppColors.background

    /** Both palettes take it (the light one as its error colour). */
    val sharedColor: Color = AppColors.error

    val darkPrimary: Color = AppColors.altPrimary
    val darkPrimaryVariant: Color = AppColors.altPrimaryVariant
}
