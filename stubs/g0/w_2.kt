// Stands in for the obfuscated androidx.compose.runtime CompositionLocalProvider function (g0.w_2.a: one provided value, content).
package g0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

object w_2 {
    @Composable
    fun a(value: ProvidedValue<*>, content: @Composable () -> Unit) =
        CompositionLocalProvider(value, content = content)
}
