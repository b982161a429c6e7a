// The app's compiled theme colour constants, under the obfuscated names the raw files use: each is
// a Compose Color's packed value (Color.value), as the compiled code passes colours.
package dn

import androidx.compose.ui.graphics.Color

object a_2 {
    /** The three stops of the pink gradient of the "重新匹配" button. */
    val V0: Long = Color(0xFFFF8FB8).value.toLong()
    val W0: Long = Color(0xFFFF6FA0).value.toLong()
    val X0: Long = Color(0xFFFF4F6B).value.toLong()

    /** The Message tab: its title (z), the clear action (s), the unread badge (p). */
    val z: Long = Color(0xFF333333).value.toLong()
    val s: Long = Color(0xFF999999).value.toLong()
    val p: Long = Color(0xFFFF3B30).value.toLong()
}
