// Stands in for the obfuscated androidx.compose.ui.unit.TextUnitType (h2.l_2): a(a, b) compares two raw unit types.
package h2

object l_2 {
    @JvmStatic
    fun a(type: Long, other: Long): Boolean = type == other
}
