package app.invite

import androidx.compose.ui.graphics.Color

/** The invite page's colours. */
object InviteColors {

    val pageBackground = Color(0xFFFFE7EF)

    val titleText = Color(0xFF333333)

    val labelText = Color(0xFF666666)

    /** The count and the profit. */
    val valueText = Color(0xFFFF5A9A)

    val statsBackground = Color(0xFFFFF3F7)

    val linkText = Color(0xFF999999)

    val ruleBackground = Color(0xFFFF8DB8)

}
