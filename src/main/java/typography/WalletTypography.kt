package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Text of the wallet's filled buttons ("recharge", "withdrawal"): the button style, bold. */
val Typography.walletButton: TextStyle
    get() = button.copy(fontWeight = FontWeight.Bold)
