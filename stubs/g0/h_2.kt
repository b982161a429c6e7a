// Stands in for an obfuscated outline of the Compose runtime (g0.h_2: b = two groups opened and the slot read).
package g0

import androidx.compose.runtime.Composer

object h_2 {
    /** Opens the groups [key1] and [key2] and returns the value remembered in the current slot. */
    fun b(composer: Composer, key1: Int, key2: Int): Any? {
        composer.startReplaceableGroup(key1)
        composer.startReplaceableGroup(key2)
        return composer.rememberedValue()
    }
}
