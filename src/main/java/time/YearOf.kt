package time

import java.util.Calendar

/** The calendar year (default time zone) of a time in milliseconds. */
fun getYear(timeMillis: Long): Int =
    Calendar.getInstance().apply { this.timeInMillis = timeMillis }.get(Calendar.YEAR)
