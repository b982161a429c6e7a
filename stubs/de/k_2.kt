// Stands in for an obfuscated R8 outline (de.k_2.c): opens the two replaceable groups of a layout's content and
// reads a string resource, as a raw body does before its first Text.
package de

import androidx.compose.runtime.Composer

object k_2 {
    fun c(composer: Composer, key: Int, contentKey: Int, id: Int, resourceComposer: Composer): String {
        composer.startReplaceableGroup(key)
        composer.startReplaceableGroup(contentKey)
        return r6.b_2.V(id, resourceComposer)
    }
}
