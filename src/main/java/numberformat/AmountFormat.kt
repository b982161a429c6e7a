package numberformat

/** This amount of coins as shown to the user (see [format.formatAmount]). */
fun Float.formatAmount(): String = format.formatAmount(this)
