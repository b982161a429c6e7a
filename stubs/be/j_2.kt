// Stands in for an obfuscated R8 outline (be.j_2.e): closes a Row or Column that a raw body opened (its two
// content groups, the node, the layout's group and the Row's or Column's group).
package be

import androidx.compose.runtime.Composer

object j_2 {
    fun e(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
