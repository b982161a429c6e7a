// Stands in for the obfuscated androidx.compose.foundation ImageKt (s.o1_2: a = Image(painter ...)).
package s

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import g0.ComposableCall

object o1_2 {
    private val image = ComposableCall("androidx.compose.foundation.ImageKt", "Image", Painter::class.java, 10)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) with its changed and default ints. */
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        image.call(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
    }
}
