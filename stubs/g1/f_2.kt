// Stands in for the obfuscated androidx.compose.ui.input.nestedscroll.NestedScrollSource (g1.f_2) over
// its Int value: a = toString.
package g1

import androidx.compose.ui.input.nestedscroll.NestedScrollSource

object f_2 {
    fun a(source: Int): String = when (source) {
        1 -> NestedScrollSource.UserInput.toString()
        2 -> NestedScrollSource.SideEffect.toString()
        else -> "Invalid"
    }
}
