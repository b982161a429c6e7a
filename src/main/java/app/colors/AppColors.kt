package app.colors

import androidx.compose.ui.graphics.Color

/** Main text. */
val colorTextPrimary = Color(0xFF333333)

/** Secondary text. */
val colorTextSecondary = Color(0xFF999999)

/**
 * The app's colour palette.
 */
object AppColors {

    val primary = Color(0xFFFF5A9A)

    val background = Color(0xFFFFFFFF)

    val onBackground = Color(0xFF333333)

    val error = Color(0xFFE53935)

    /** Primary of the dark palette. */
    val altPrimary = Color(0xFFFF77AC)

    val altPrimaryVariant = Color(0xFFC2185B)

    /** Background of the cards on a page. */
    val surfaceBackground = Color(0xFFF7F7F7)

    /** A page's background: the surface background. */
    val pageBackground = surfaceBackground

    /** Text of list items. */
    val itemText = Color(0xFF333333)

    /** Lines between list entries. */
    val divider = Color(0xFFEEEEEE)

    /** Hints and empty-state texts. */
    val tipTextColor = Color(0xFF999999)

    /** The "loading" text at the end of a paged list. */
    val loadingText = Color(0xFF999999)

    /** The selected home label tab. */
    val tabTextSelected = Color(0xFF333333)

    /** The other home label tabs. */
    val tabTextNormal = Color(0xFF999999)

    /** Background of a streamer's "verified" badge on a user card. */
    val authenticatedBadgeColor = Color(0xFFFFB43C)


    /** The rank number of a list (the guardian list). */
    val rankTextColor = Color(0xFFFF9F1C)
    /** Behind an image that has not loaded (the same grey as res_image_default1). */
    val placeholderBackground = Color(0xFFEEEEEE)

    /** The edge of the upload progress card with its delete icon. */
    val terminate_icon_border_color = Color(0xFFEEEEEE)

    /** The ring of the upload progress: its track (drawn at 36% alpha) and its filled part. */
    val terminate_progress_track_color = Color(0xFF999999)
    val terminate_progress_color = Color(0xFFFF5A9A)

    /** The percentage inside the progress ring. */
    val terminate_progress_text_color = Color(0xFF333333)

    /** Thin dividers drawn by app.emo.compose.Divider. */
    val border_color = Color(0xFFEEEEEE)

    /** The gift panel's cells: the selected cell's fill, the gift's name and its price. */
    val selectedBackground = Color(0x33FF5A9A)
    val nameText = Color(0xFFFFFFFF)
    val priceText = Color(0xFF999999)
    /** The report sheet's card, its secondary texts and its reason cells (plain and selected). */
    val cardBackground = Color(0xFFFFFFFF)
    val secondaryText = Color(0xFF999999)
    val itemBackground = Color(0xFFF5F5F5)
    val selectedItemBackground = Color(0xFFFF5A9A)
    val itemTextColor = Color(0xFF333333)

    /** Explanatory text at the top of the report sheet ([app.color.DescriptionTextColor]). */
    val descriptionTextColor = app.color.DescriptionTextColor

    /** The time line above a notice. */
    val timeText = colorTextSecondary

    /** Input hints of the login page's fields ([colorTextHint]). */
    val hintText = colorTextHint

}

/** Titles of the sign-in and onboarding screens. */
val colorTextTitle = Color(0xFF222222)

/** Minor texts, such as the switch between login ways. */
val colorTextTertiary = Color(0xFFB3B3B3)

/** Input hints. */
val colorTextHint = Color(0xFFBBBBBB)

/** Links in texts (user agreement, privacy policy). */
val colorTextLink = Color(0xFF4A90E2)

/** Background of the pill-shaped input fields. */
val colorInputBackground = Color(0xFFF5F5F5)

/** The brand colour of buttons and the send-code box. */
val colorPrimary = Color(0xFFFF5A9A)

/** The two ends of the gradient of active buttons. */
val colorGradientStart = Color(0xFFFF77AC)
val colorGradientEnd = Color(0xFFFF5A9A)

/** The selected card of the gender selection: boy and girl. */
val colorBoySelected = Color(0x334A90E2)
val colorGirlSelected = Color(0x33FF5A9A)
