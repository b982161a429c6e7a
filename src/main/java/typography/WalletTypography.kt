package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text of the wallet's filled buttons ("recharge", "withdrawal"): the button style, bold. */
val Typography.walletButton: TextStyle
    get() = button.copy(fontWeight = FontWeight.Bold)

/** Small secondary text (a price under its coin amount): body2 at 12sp. */
val Typography.body3: TextStyle
    get() = body2.copy(fontSize = 12.sp)
