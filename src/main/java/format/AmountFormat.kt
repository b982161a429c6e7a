package format

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * An amount of coins as shown to the user: at most two decimals, without trailing zeros
 * (12.5 -> "12.5", 3.0 -> "3", 0.129 -> "0.12"); a lost fraction is cut, never rounded up.
 */
fun formatAmount(value: Float): String =
    BigDecimal(value.toString())
        .setScale(2, RoundingMode.DOWN)
        .stripTrailingZeros()
        .toPlainString()
