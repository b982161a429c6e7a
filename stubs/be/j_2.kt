// Stands in for obfuscated outlines of the Box content groups of a raw page (be.j_2).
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
