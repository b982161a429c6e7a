// Stands in for the obfuscated androidx.compose.foundation ImageKt (s.o1_2: a = Image of a Painter).
package s

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import g0.ComposableCall

object o1_2 {
    private val image = ComposableCall("androidx.compose.foundation.ImageKt", "Image", Painter::class.java, 10)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); a null is its default. */
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) {
        image.call(
            painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (default and 32 != 0) 1f else alpha, colorFilter, composer, changed, default,
        )
    }
}
