// Stands in for the obfuscated colour constants of the app's palette (dn.a_2), packed as the raw code
// passes colours.
package dn

import androidx.compose.ui.graphics.Color

object a_2 {
    /** The border of the emoji panel's delete key. */
    val A: Long = Color(0xFFEEEEEE).pack()

    /** The customer service's title and labels. */
    val s: Long = Color(0xFF333333).pack()

    /** The title bar's icons. */
    val n: Long = Color(0xFF333333).pack()

    /** Behind the notice above the customer-service messages. */
    val c1: Long = Color(0xFFF5F5F5).pack()

    /** Behind the customer-service input. */
    val H: Long = Color(0xFFF5F5F5).pack()

    /** The input's cursor. */
    val u: Long = Color(0xFFFF5A9A).pack()

    private fun Color.pack(): Long = value.toLong()
}
