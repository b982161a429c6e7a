// Stands in for an obfuscated R8 outline (be.j_2.e): closes a Row or Column that a raw body opened (its two
// content groups, the node, the layout's group and the Row's or Column's group).
package be

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composer

object j_2 {
    /**
     * Opens the Box's content groups ([contentKey], [scopeKey]) and gives the fade-in that the
     * content's AnimatedVisibility enters with ([enterKey] is that call's key).
     */
    @Suppress("UNUSED_PARAMETER")
    fun c(composer: Composer, contentKey: Int, scopeKey: Int, enterKey: Int): EnterTransition {
        composer.startReplaceableGroup(contentKey)
        composer.startReplaceableGroup(scopeKey)
        return fadeIn()
    }

    /** Closes a layout's content groups, its node and its layout groups (the end of a Box, Row or Column). */
    fun e(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
