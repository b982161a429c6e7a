// Stands in for the obfuscated R8 outline android.support.v4.media.b_2: a = the end of a Box (its content groups, node and layout groups).
package android.support.v4.media

import androidx.compose.runtime.Composer

object b_2 {
    /** Closes the Box's content groups, its node and its layout groups. */
    fun a(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
