// Stands in for the obfuscated kotlin Long hash (mp.k_2.a(value) = Long.hashCode(value)), as a data class's hashCode combines its fields.
package mp

object k_2 {
    @JvmStatic
    fun a(value: Long): Int = value.hashCode()
}
