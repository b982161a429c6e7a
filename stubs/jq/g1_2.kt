// Obfuscated merged helper (jq.g1_2): f = an amount as shown to the user (format.formatAmount);
// k(array) = listOf(*array).
package jq

object g1_2 {
    fun f(value: Float): String = format.formatAmount(value)

    fun <T> k(elements: Array<out T>): List<T> = elements.toList()

    /** The index of an indexed loop overflowed Int. */
    fun p(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
