// Stand-in for the obfuscated Compose FontWeight companion constants.
package x1

import androidx.compose.ui.text.font.FontWeight

object o {
    val c: FontWeight = FontWeight.W300
    val g: FontWeight = FontWeight.Light
    val h: FontWeight = FontWeight.Normal
    val i: FontWeight = FontWeight.Medium
    val j: FontWeight = FontWeight.SemiBold
}
