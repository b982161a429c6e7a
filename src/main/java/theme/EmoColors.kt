/*
 * Holds one colour per level, from star up to crown, plus an unselected grey and white badge text.
 * The status colours give online and offline one shade each, shared by background and text.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * The colours of the level badge and the online status tag.
 */
object EmoColors {
    val levelStarColor = Color(0xFF8FC7FF)
    val levelMoonColor = Color(0xFF7B8CFF)
    val levelSunColor = Color(0xFFFFB340)
    val levelDiamondColor = Color(0xFFB36BFF)
    val levelCrownColor = Color(0xFFFF5A5A)
    val levelUnselectedColor = Color(0xFFCCCCCC)
    val levelTextColor = Color(0xFFFFFFFF)
    val onlineBackgroundColor = Color(0xFF2BD66A)
    val onlineTextColor = Color(0xFF2BD66A)
    val offlineBackgroundColor = Color(0xFF999999)
    val offlineTextColor = Color(0xFF999999)
    val noDisturbColor = Color(0xFFFF9500)
    val chattingColor = Color(0xFFFF5A9A)
}
