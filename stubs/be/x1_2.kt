// R8-outlined end of two nested raw Columns: for each, its two content groups, its node and its two
// layout groups.
package be

import androidx.compose.runtime.Composer

object x1_2 {
    fun g(composer: Composer) {
        repeat(2) { j_2.e(composer) }
    }
}
