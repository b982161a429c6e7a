// Stands in for an obfuscated R8 outline (be.h1_2.d): a Spacer of the given width, then a string resource.
package be

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object h1_2 {
    fun d(modifier: Modifier, width: Float, composer: Composer, changed: Int, id: Int, resourceComposer: Composer): String {
        e.b_2.f(modifier.width(width.dp), composer, changed)
        return r6.b_2.V(id, resourceComposer)
    }
}
