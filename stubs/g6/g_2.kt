// Stands in for an obfuscated R8 outline (g6.g_2.a): a string resource read in its own replaceable group.
package g6

import androidx.compose.runtime.Composer

object g_2 {
    fun a(composer: Composer, key: Int, id: Int, resourceComposer: Composer): String {
        composer.startReplaceableGroup(key)
        val text = r6.b_2.V(id, resourceComposer)
        composer.endReplaceableGroup()
        return text
    }
}
