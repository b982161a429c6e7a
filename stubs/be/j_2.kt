// R8-outlined end of a raw Row (or Box): its two content groups, its node, its two layout groups.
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
