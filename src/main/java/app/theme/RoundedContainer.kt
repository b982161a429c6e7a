/*
 * Wraps content in a MaterialTheme built from the colors palette, the textStyles typography and
 * CornerShapes, and provides null for j2_2.a_5 around that content.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.colors.AppColors
import e0.r_2
import s.j2_2
import w0.t_2

/**
 * This palette is passed to MaterialTheme. Each argument's position decides which color slot its
 * value fills.
 */
private val colors = r_2.e(
    AppColors.primary,
    AppColors.primary,
    AppColors.primary,
    AppColors.primary,
    AppColors.background,
    t_2.d,
    AppColors.error,
    t_2.d,
    t_2.d,
    AppColors.onBackground,
    AppColors.onBackground,
    t_2.d
)

private val altColors = r_2.c(
    AppColors.altPrimary,
    AppColors.altPrimaryVariant,
    AppColors.altPrimary,
    AppColors.error,
    t_2.c,
    t_2.c,
    t_2.d
)

@Composable
fun RoundedContainer(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colors, textStyles, CornerShapes.cornerShapes) {
        // The content runs inside both the theme and this provider, so it sees null for j2_2.a_5.
        CompositionLocalProvider(j2_2.a_5 provides null, content = content)
    }
}
