/*
 * Plain ARGB constants for the moment card. The female accent and the follow border share one
 * pink.
 */
package theme

import androidx.compose.ui.graphics.Color

// The moment card's colours (app.emo.compose.EmoStateContent).
val ColorTitle = Color(0xFF222222)
val ColorContent = Color(0xFF333333)
val ColorSecondaryText = Color(0xFF999999)
val ColorMale = Color(0xFF4A90E2)
val ColorFemale = Color(0xFFFF5C93)
val ColorFollowBorder = Color(0xFFFF5C93)
