// Obfuscated merged Kotlin collection helper: k(array) = listOf(*array).
package jq

object g1_2 {
    fun <T> k(elements: Array<out T>): List<T> = elements.toList()
}
