package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the security verification dialog.
 */
object ColorValue {
    /** Header strip behind the dialog title. */
    val titleBackground = Color(0xFFF5F5F5)

    /** Background of the code input. */
    val inputBackground = Color(0xFFF2F2F2)

    /** "看不清？" prompt. */
    val hintText = Color(0xFF999999)

    /** "换一张" link. */
    val linkText = Color(0xFFFF5A9A)

    /** Confirm button. */
    val buttonBackground = Color(0xFFFFE04B)
}

/** Text of the report reasons. */
val ItemTextColor = Color(0xFFDDDDDD)

/** Ring of an unselected report reason, and the background of the description input. */
val RingColor = Color(0xFF555555)
