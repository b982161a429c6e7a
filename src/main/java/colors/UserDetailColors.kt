package colors

import androidx.compose.ui.graphics.Color

// The user detail card's colours (UserDetailContent).

/** A VIP's name, and the gender and age pill. */
val highlightColor = Color(0xFFFF5A9A)

/** A name that isn't a VIP's. */
val normalNameColor = Color(0xFF333333)

/** The labels of the counts ("关注", "粉丝"). */
val labelColor = Color(0xFF999999)

/** The counts. */
val countColor = Color(0xFF333333)

/** The follow button once followed, and its text. */
val followedBackgroundColor = Color(0xFFEEEEEE)
val followedTextColor = Color(0xFF999999)
