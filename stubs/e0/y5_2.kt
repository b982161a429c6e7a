// Stands in for the obfuscated androidx.compose.material TabRowKt (e0.y5_2: a = TabRow).
package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g0.ComposableCall

object y5_2 {
    private val tabRow = ComposableCall("androidx.compose.material.TabRowKt", "TabRow-pAZo6Ak", Int::class.javaPrimitiveType!!, 10)

    /** TabRow(selectedTabIndex, modifier, backgroundColor, contentColor, indicator, divider, tabs), colours packed. */
    fun a(
        selectedTabIndex: Int, modifier: Modifier?, backgroundColor: Long, contentColor: Long, indicator: Any?, divider: Any?, tabs: Any,
        composer: Composer, changed: Int, default: Int,
    ) {
        tabRow.call(selectedTabIndex, modifier ?: Modifier, backgroundColor, contentColor, indicator, divider, tabs, composer, changed, default)
    }
}
