// Stands in for the obfuscated androidx.compose.material.TabRowDefaults (e0.w5_2: a = the object, c = tabIndicatorOffset).
package e0

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.ui.Modifier

object w5_2 {
    val a: w5_2 get() = this

    /** Modifier.tabIndicatorOffset(position): the indicator under the tab at [position]. */
    fun c(position: TabPosition): Modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(position) }
}
