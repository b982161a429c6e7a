// Stands in for the obfuscated kotlin.math roundToInt (bq.b_2.d).
package bq

import kotlin.math.roundToInt

object b_2 {
    @JvmStatic
    fun d(value: Float): Int = value.roundToInt()
}
