// Stands in for the obfuscated kotlinx.coroutines Symbol (oq.w_2): a named marker value.
package oq

class w_2(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
