// Stands in for the obfuscated holder of the app's text colours (dn.a_2), as packed colour values.
package dn

import app.colors.colorTextHint
import app.colors.colorTextLink
import app.colors.colorTextTitle

object a_2 {
    /** The title text colour. */
    val n: Long = colorTextTitle.value.toLong()

    /** The tint of a close icon: the hint grey. */
    val o: Long = colorTextHint.value.toLong()

    /** The colour of a link text. */
    val a0: Long = colorTextLink.value.toLong()
}
