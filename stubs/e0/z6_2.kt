// Stands in for the obfuscated androidx.compose.material TypographyKt (e0.z6_2: a_5 = LocalTypography).
package e0

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

object z6_2 {
    /** LocalTypography (internal to the library, read once through its compiled getter). */
    @Suppress("UNCHECKED_CAST")
    val a_5: ProvidableCompositionLocal<Typography> by lazy {
        Class.forName("androidx.compose.material.TypographyKt").getMethod("getLocalTypography").invoke(null)
            as ProvidableCompositionLocal<Typography>
    }
}
