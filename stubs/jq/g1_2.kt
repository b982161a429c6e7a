// Obfuscated merged Kotlin collection helper: k(array) = listOf(*array).
package jq

object g1_2 {
    fun <T> k(elements: Array<out T>): List<T> = elements.toList()

    /** The index of an indexed loop overflowed Int. */
    fun p(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
