// Stands in for an obfuscated R8 outline (be.x1_2.g): closes a Column nested in a Row (each: its two content
// groups, the node, the layout's group and its own group).
package be

import androidx.compose.runtime.Composer

object x1_2 {
    fun g(composer: Composer) {
        j_2.e(composer)
        j_2.e(composer)
    }
}
