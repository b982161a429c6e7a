// Stands in for an obfuscated outline of the Compose layout-node update sequence (be.i_2).
package be

import androidx.compose.runtime.Composer
import k1.setOnNode

object i_2 {
    /** Sets the node's view configuration, ends the no-reuse span and returns the node's updater. */
    fun <V> b(composer: Composer, value: V, block: Any, updater: Composer): Any {
        setOnNode(composer, value, block)
        composer.enableReusing()
        return updater
    }
}
