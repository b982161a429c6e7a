/*
 * Builds the app's Material Typography and two fixed text styles, exposed as extension properties
 * on any Typography. textStyles fills every Material slot from one size ladder, running from 48 sp
 * down to 10 sp, using four font weights. Headings have zero letter spacing, while body, button
 * and caption styles are spaced out. titleStyle and captionStyle ignore their receiver, unlike
 * titleStyleOf.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import x1.o

val textStyles: Typography = run {

        // Headings and the overline share the first weight. Subtitles and the button share the
        // second. body1 and caption share the third, and only body2 uses the fourth.
        val headingWeight = o.i
        val subtitleWeight = o.j
        val bodyWeight = o.h
        val smallWeight = o.g
        Typography(
            h1 = TextStyle(fontSize = 48.sp, fontWeight = headingWeight, letterSpacing = 0.sp),
            h2 = TextStyle(fontSize = 42.sp, fontWeight = headingWeight, letterSpacing = 0.sp),
            h3 = TextStyle(fontSize = 36.sp, fontWeight = headingWeight, letterSpacing = 0.sp),
            h4 = TextStyle(fontSize = 28.sp, fontWeight = headingWeight, letterSpacing = 0.sp),
            h5 = TextStyle(fontSize = 22.sp, fontWeight = headingWeight, letterSpacing = 0.sp),
            h6 = TextStyle(fontSize = 18.sp, fontWeight = headingWeight, letterSpacing = 0.sp),
            subtitle1 = TextStyle(fontSize = 17.sp, fontWeight = subtitleWeight, letterSpacing = 0.sp),
            subtitle2 = TextStyle(fontSize = 16.sp, fontWeight = subtitleWeight, letterSpacing = 0.sp),

            body1 = TextStyle(
                fontSize = 14.sp, fontWeight = bodyWeight, letterSpacing = 0.5.sp
            ), body2 = TextStyle(
                fontSize = 12.sp, fontWeight = smallWeight, letterSpacing = 0.25.sp
            ),

            button = TextStyle(
                fontSize = 15.sp, fontWeight = subtitleWeight, letterSpacing = 1.25.sp
            ),

            caption = TextStyle(
                fontSize = 10.sp, fontWeight = bodyWeight, letterSpacing = 0.4.sp
            ),

            overline = TextStyle(
                fontSize = 10.sp, fontWeight = headingWeight, letterSpacing = 1.sp
            )
        ).apply {
            val canvas = TextStyle(
                fontSize = 16.sp, fontWeight = bodyWeight, letterSpacing = 0.15.sp
            )
        }
    }

private val titleTextStyle = TextStyle(
    fontSize = 15.sp, fontWeight = o.j, letterSpacing = 0.sp
)

private val captionTextStyle = run {

        val captionStyle = TextStyle(
            fontSize = 10.sp, fontWeight = o.h, letterSpacing = 0.15.sp
        )

        TextStyle(
            fontSize = 8.sp, fontWeight = o.h, letterSpacing = 0.1.sp
        )

        // A run block yields its last expression, so captionTextStyle is the 10 sp style with 0.15
        // sp spacing.
        captionStyle
    }

/**
 * This returns the same 15 sp style whatever Typography it is called on, so a theme's own
 * typography cannot change it.
 */
val Typography.titleStyle
    get() = titleTextStyle

/**
 * Like titleStyle, this ignores its receiver and always returns the file-level caption style.
 */
val Typography.captionStyle
    get() = captionTextStyle

/** The style of a list item's title (a name, a rank) in [typography]. */
fun titleStyleOf(typography: Typography): TextStyle = typography.subtitle2
