// Stands in for an obfuscated R8 outline (bb.p_2: g = a spacer, then the next child's full-width modifier).
package bb

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object p_2 {
    /** Spacer(height [height] dp), then [next].fillMaxWidth([fraction]) for the following child. */
    fun g(modifier: Modifier, height: Float, composer: Composer, changed: Int, next: Modifier, fraction: Float): Modifier {
        e.b_2.f(modifier.height(height.dp), composer, changed)
        return next.fillMaxWidth(fraction)
    }
}
