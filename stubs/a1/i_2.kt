// Stands in for an obfuscated R8 outline (a1.i_2.h): opens the two content groups of a Row or Column and makes the
// size modifier of its first child.
package a1

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object i_2 {
    fun h(composer: Composer, key: Int, contentKey: Int, modifier: Modifier, size: Float): Modifier {
        composer.startReplaceableGroup(key)
        composer.startReplaceableGroup(contentKey)
        return modifier.size(size.dp)
    }
}
