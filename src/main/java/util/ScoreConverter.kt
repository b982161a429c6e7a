package util

/**
 * Whole-number form of a price, as shown on gift buttons.
 */
object ScoreConverter {

    fun convert(value: Float): Int = value.toInt()

}
