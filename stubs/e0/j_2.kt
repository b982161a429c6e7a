// Stands in for the obfuscated androidx.compose.material AppBarKt (e0.j_2: b = TopAppBar with a Row content).
package e0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g0.ComposableCall

object j_2 {
    private val topAppBar = ComposableCall("androidx.compose.material.AppBarKt", "TopAppBar-HsRjFd4", Modifier::class.java, 9)

    /** TopAppBar(modifier, backgroundColor, contentColor, elevation, contentPadding, content). */
    fun b(
        modifier: Modifier?, backgroundColor: Long, contentColor: Long, elevation: Float, contentPadding: PaddingValues?,
        content: Function3<*, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) {
        topAppBar.call(modifier, backgroundColor, contentColor, elevation, contentPadding, content, composer, changed, defaults)
    }
}
