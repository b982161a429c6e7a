package time

import app.util2.formatShortDateTime as shortDateTime

/** The time as the moments show it ([app.util2.formatShortDateTime]). */
fun Long.formatShortDateTime(): String = shortDateTime()
