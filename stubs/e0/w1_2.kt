// Stands in for the obfuscated androidx.compose.material.MaterialTheme function (e0.w1_2.a: colors, typography, shapes, content).
package e0

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

object w1_2 {
    @Composable
    fun a(colors: Colors, typography: Typography, shapes: Shapes, content: @Composable () -> Unit) =
        MaterialTheme(colors, typography, shapes, content)
}
