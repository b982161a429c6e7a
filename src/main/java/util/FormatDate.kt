package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date of [millis] as year-month-day ("2000-01-31").
 */
fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))
