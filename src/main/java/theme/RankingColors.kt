package theme

import androidx.compose.ui.graphics.Color

/** The rings round the ranking podium's avatars. */
object RankingColors {

    /** Second and third places'. */
    val iconRing = Color(0xFFE0E0FF)

    /** First place's. */
    val firstIconRing = Color(0xFFFFD54F)

}
