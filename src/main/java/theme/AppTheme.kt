/*
 * Picks the light or dark color set and passes it, with AppTypography and AppShapes, to w1_2.a
 * around the caller's content. Both color sets are private values built once per object, so each
 * Content call only chooses between them.
 */
package theme

import androidx.compose.runtime.Composable
import e0.q_2
import e0.r_2
import e0.w1_2
import g0.w_2
import s.j2_2
import w0.t_2

object AppTheme {

    private val lightColors: q_2 =
        r_2.f(
            BaseColors.lightPrimary,
            BaseColors.lightPrimaryVariant,
            BaseColors.lightSecondary,
            BaseColors.lightSecondaryVariant,
            BaseColors.lightBackground,
            t_2.d,
            BaseColors.sharedColor,
            t_2.d,
            t_2.d
        )

    /**
     * Built with r_2.c and seven arguments, where the light set uses r_2.f and nine; darkPrimary
     * is passed twice here.
     */
    private val darkColors: q_2 =
        r_2.c(
            BaseColors.darkPrimary,
            BaseColors.darkPrimaryVariant,
            BaseColors.darkPrimary,
            BaseColors.sharedColor,
            t_2.c,
            t_2.c,
            t_2.d
        )

    @Composable
    fun Content(
        useDarkTheme: Boolean = e.a_2.f0(),
        content: @Composable () -> Unit
    ) {

        // useDarkTheme alone decides the set, so passing true or false overrides the default from
        // e.a_2.f0().
        val finalColors = if (useDarkTheme) darkColors else lightColors

        w1_2.a(
            finalColors,
            AppTypography.typography,
            AppShapes.shapes
        ) {
            // 给 content 提供一个空值
            w_2.a(
                j2_2.a_5 provides null,
                content = content
            )
        }
    }
}
