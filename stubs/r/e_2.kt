// Stands in for the obfuscated kotlin enum-ordinal helper (r.e_2.b(value) = the value's ordinal; an
// Int stands for itself), as the app's stroke content reads its line cap.
package r

object e_2 {
    @JvmStatic
    fun b(value: Any?): Int = when (value) {
        is Enum<*> -> value.ordinal
        is Int -> value
        else -> 0
    }
}
