// Stands in for an obfuscated merged holder of Compose helpers (f1.c_2: V = painterResource, x = clip).
package f1

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import g0.ComposableCall

object c_2 {
    private val painterResource =
        ComposableCall("androidx.compose.ui.res.PainterResources_androidKt", "painterResource", Int::class.javaPrimitiveType!!, 3)

    /** painterResource(id). */
    fun V(id: Int?, composer: Composer): Painter = painterResource.call(id!!, composer, 0) as Painter

    /** clip(shape). */
    fun x(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** aspectRatio(ratio). */
    fun t(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
    /** Offset(x, y), packed as the compiled code holds it (x's bits high, y's low). */
    fun e(x: Float, y: Float): Long = h2.f_2.packFloats(x, y)
    /** painterResource(id), as a composable calls it. */
    @androidx.compose.runtime.Composable
    fun V(id: Int): Painter = androidx.compose.ui.res.painterResource(id)
}
