// Stands in for the obfuscated androidx.compose.ui.text.style.TextAlign constructor (d2.e_2(value)).
package d2

import androidx.compose.ui.text.style.TextAlign

/** The TextAlign whose value is [value] (Left = 1, Right, Center, Justify, Start, End = 6). */
fun e_2(value: Int): TextAlign = TextAlign.values()[value - 1]

/** The same TextAlign constructor, as a raw body calls it through the class (d2.e_2.a(value)). */
object e_2 {
    fun a(value: Int): TextAlign = TextAlign.values()[value - 1]
}
