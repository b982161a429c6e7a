// Stands in for an obfuscated composable of the support library (i2.b_2: a = its content in a Box of a modifier).
package i2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import g0.ComposableCall

object b_2 {
    private val boxOf = ComposableCall("i2.B_2Kt", "boxOf", Function2::class.java, 4)

    /** [content] in a Box of [modifier], centred. */
    @Suppress("UNUSED_PARAMETER")
    fun a(content: Any, modifier: Modifier, unused: Any?, composer: Composer, changed: Int, default: Int) {
        boxOf.call(content, modifier, composer, 0)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun boxOf(content: Function2<*, *, *>, modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        (content as @Composable () -> Unit)()
    }
}
