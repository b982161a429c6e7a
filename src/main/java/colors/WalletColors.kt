package colors

import androidx.compose.ui.graphics.Color

/** Ring of the "detail" button on the wallet's recharge card. */
val RechargeDetailBorderColor = Color(0xFFFFFFFF)

/** Fill of the "detail" button on the wallet's recharge card, inside its ring. */
val RechargeDetailBackgroundColor = Color(0xFF7D6BFF)

/** Text of the white "recharge" button, in the recharge card's colour. */
val RechargeTextColor = Color(0xFF7D6BFF)

/** Ring of the "detail" button on the wallet's withdrawal card. */
val WithdrawalDetailBorderColor = Color(0xFFFFFFFF)

/** Fill of the "detail" button on the wallet's withdrawal card, inside its ring. */
val WithdrawalDetailBackgroundColor = Color(0xFFFF8A4C)

/** Text of the white "withdrawal" button, in the withdrawal card's colour. */
val WithdrawalTextColor = Color(0xFFFF8A4C)

/** Withdrawal records: the title line and order number. */
val TextPrimaryColor = Color(0xFF333333)

/** Withdrawal records: the time. */
val TextSecondaryColor = Color(0xFF999999)

/** Withdrawal records: the amount withdrawn. */
val AmountColor = Color(0xFF333333)

/** Withdrawal records: the state label by state. */
val SucceedColor = Color(0xFF22C56C)
val FailedColor = Color(0xFFE53935)
val InitColor = Color(0xFFFF8A4C)
val RefusedColor = Color(0xFF999999)
