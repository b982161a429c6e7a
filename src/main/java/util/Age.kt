package util

import java.util.Calendar

/** The age in full years on today's date of someone born at [birthdayMillis]; 0 for a birthday in the future. */
fun calculateAge(birthdayMillis: Long): Int {
    val birth = Calendar.getInstance().apply { timeInMillis = birthdayMillis }
    val now = Calendar.getInstance()
    var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
    // Not yet had this year's birthday
    if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) age--
    return age.coerceAtLeast(0)
}
