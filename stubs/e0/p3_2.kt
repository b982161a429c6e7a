// Stands in for the obfuscated androidx.compose.material ShapesKt (e0.p3_2: a_5 = LocalShapes).
package e0

import androidx.compose.material.Shapes
import androidx.compose.runtime.ProvidableCompositionLocal

object p3_2 {
    /** LocalShapes (internal to the library, read once through its compiled getter). */
    @Suppress("UNCHECKED_CAST")
    val a_5: ProvidableCompositionLocal<Shapes> by lazy {
        Class.forName("androidx.compose.material.ShapesKt").getMethod("getLocalShapes").invoke(null)
            as ProvidableCompositionLocal<Shapes>
    }
}

/** Shapes.small, as the raw recharge tile reads it. */
val Shapes.a: androidx.compose.foundation.shape.CornerBasedShape get() = small
