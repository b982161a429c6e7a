// Stands in for an obfuscated R8 outline that R8 placed in androidx.recyclerview.widget (b_2.c): a Spacer of the
// given width, then the next child's wrapContentSize modifier (v.o1_2.t).
package androidx.recyclerview.widget

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    fun c(modifier: Modifier, width: Float, composer: Composer, changed: Int, next: Modifier, align: Alignment?, mask: Int): Modifier {
        e.b_2.f(modifier.width(width.dp), composer, changed)
        return v.o1_2.t(next, align, mask)
    }
}
