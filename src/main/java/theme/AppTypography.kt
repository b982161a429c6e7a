/*
 * Defines fixed x_2 text styles: a full y6_2 set that AppTheme passes on, plus three extra styles
 * outside that set. Sizes go through t_2.p with integers, while letter spacing uses t_2.p for
 * whole values and t_2.o for fractions.
 */
package theme

import e0.y6_2
import hd.t_2
import s1.x_2
import x1.o

object AppTypography {
    /**
     * Sizes step down from h4 at 30 to h5 at 24 and h6 at 20. Subtitles and body use 16 and 14,
     * button uses 15, and caption and overline use 12.
     */
    val typography = y6_2(
        h4 = x_2(
            fontWeight = o.i,
            fontSize = t_2.p(30),
            letterSpacing = t_2.p(0)
        ),
        h5 = x_2(
            fontWeight = o.i,
            fontSize = t_2.p(24),
            letterSpacing = t_2.p(0)
        ),
        h6 = x_2(
            fontWeight = o.i,
            fontSize = t_2.p(20),
            letterSpacing = t_2.p(0)
        ),
        subtitle1 = x_2(
            fontWeight = o.i,
            fontSize = t_2.p(16),
            letterSpacing = t_2.o(0.15)
        ),
        subtitle2 = x_2(
            fontWeight = o.h,
            fontSize = t_2.p(14),
            letterSpacing = t_2.o(0.1)
        ),
        body1 = x_2(
            fontWeight = o.g,
            fontSize = t_2.p(16),
            letterSpacing = t_2.o(0.5)
        ),
        body2 = x_2(
            fontWeight = o.h,
            fontSize = t_2.p(14),
            letterSpacing = t_2.o(0.25)
        ),
        button = x_2(
            fontWeight = o.j,
            fontSize = t_2.p(15),
            letterSpacing = t_2.o(1.25)
        ),
        caption = x_2(
            fontWeight = o.h,
            fontSize = t_2.p(12),
            letterSpacing = t_2.o(0.4)
        ),
        overline = x_2(
            fontWeight = o.i,
            fontSize = t_2.p(12),
            letterSpacing = t_2.p(1)
        )
    )

    /**
     * Not part of typography, so it applies only where code reads appBarStyle directly. Its size
     * of 18 sits between h6 and subtitle1.
     */
    val appBarStyle = x_2(
        fontWeight = o.h,
        fontSize = t_2.p(18),
        letterSpacing = t_2.o(0.15)
    )

    /**
     * Matches caption in weight and size, but its spacing is 0.15 instead of 0.4.
     */
    val captionStyle = x_2(
        fontWeight = o.h,
        fontSize = t_2.p(12),
        letterSpacing = t_2.o(0.15)
    )

    /**
     * The smallest style here, at 10, below caption's 12.
     */
    val sysCaptionMin = x_2(
        fontWeight = o.h,
        fontSize = t_2.p(10),
        letterSpacing = t_2.o(0.1)
    )
}
