// The app's compiled theme colour constants (ARGB), under the obfuscated names the raw files use.
package dn

object a_2 {
    /** The three stops of the pink gradient of the "重新匹配" button. */
    const val V0: Long = 0xFFFF8FB8
    const val W0: Long = 0xFFFF6FA0
    const val X0: Long = 0xFFFF4F6B
}
