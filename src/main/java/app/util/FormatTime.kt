package app.util

import app.util2.formatDateTime

/** A notice's time (epoch milliseconds) as the notice lists show it ([formatDateTime]). */
fun formatTime(time: Long): String = time.formatDateTime()
