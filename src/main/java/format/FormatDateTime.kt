package format

import app.util2.formatDateTime as dateTimeText

/** This time (epoch milliseconds) as the notice lists show it ([app.util2.formatDateTime]). */
fun Long.formatDateTime(): String = dateTimeText()
