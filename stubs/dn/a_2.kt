// The app's compiled theme colour constants, under the obfuscated names the raw files use; these are packed
// Compose colour values (Color.value), as the raw code passes a colour to a style or a background.
package dn

import androidx.compose.ui.graphics.Color
import app.colors.colorTextLink

object a_2 {
    /** The invite page's background. */
    val y0: Long = Color(0xFFFFE7EF).value.toLong()

    /** The invite card's and the customer service's title and labels. */
    val s: Long = Color(0xFF333333).value.toLong()

    /** The invite card's statistics row. */
    @JvmField val v0: Long = Color(0xFFFFF3F7).value.toLong()

    /** The invite count and the income it brought. */
    val w0_3: Long = Color(0xFFFF5A9A).value.toLong()

    /** The invite card's link to the income details. */
    val o: Long = Color(0xFF999999).value.toLong()

    /** The share rules' box. */
    fun n(): Long = Color(0xFFFF8DB8).value.toLong()
    /** The three stops of the pink gradient of the "重新匹配" button. */
    @JvmField val V0: Long = Color(0xFFFF8FB8).value.toLong()
    val W0: Long = Color(0xFFFF6FA0).value.toLong()
    val X0: Long = Color(0xFFFF4F6B).value.toLong()

    /** The Message tab's title and the in-call beauty menu's background: a dark grey. */
    val z: Long = Color(0xE6161616).value.toLong()

    /** The Message tab's unread badge. */
    val p: Long = Color(0xFFFF3B30).value.toLong()

    /** The border of the emoji panel's delete key. */
    val A: Long = Color(0xFFEEEEEE).pack()

    /** The title bar's icons. */
    val n: Long = Color(0xFF333333).pack()

    /** Behind the notice above the customer-service messages. */
    val c1: Long = Color(0xFFF5F5F5).pack()

    /** Behind the customer-service input. */
    val H: Long = Color(0xFFF5F5F5).pack()

    /** The input's cursor. */
    val u: Long = Color(0xFFFF5A9A).pack()

    private fun Color.pack(): Long = value.toLong()

    /** The colour of a link text. */
    val a0: Long = colorTextLink.value.toLong()
}
