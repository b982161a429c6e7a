// Obfuscated merged helper (jq.g1_2): f = an amount as shown to the user (format.formatAmount).
package jq

object g1_2 {
    fun f(value: Float): String = format.formatAmount(value)
}
