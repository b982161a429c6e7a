// The app's compiled theme colour constants (ARGB), under the obfuscated names the raw files use.
package dn

object a_2 {
    /** The dark grey of the beauty menu's background. */
    const val z: Long = 0xE6161616
}
