// Stands in for the obfuscated androidx.compose.material TabRowKt (ho.m_2: a = TabRow) as the user
// detail page's tab row calls it: the indicator, divider and tabs are the raw code's composable lambdas.
package ho

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import g0.ComposableCall

object m_2 {
    private val tabRow = ComposableCall("ho.M_2Kt", "RawTabRow", Int::class.javaPrimitiveType!!, 10)

    /**
     * TabRow(selectedTabIndex, modifier, backgroundColor, contentColor, indicator, divider, tabs);
     * bit 8 of [default] takes the content colour's default (the background's content colour).
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(
        selectedTabIndex: Int, modifier: Modifier?, backgroundColor: Long, contentColor: Long, unused: Int,
        indicator: Any, divider: Any, tabs: Any, composer: Composer, changed: Int, default: Int,
    ) {
        tabRow.call(selectedTabIndex, modifier ?: Modifier, backgroundColor, contentColor, default and 8 != 0, indicator, divider, tabs, composer, 0)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun RawTabRow(
    selectedTabIndex: Int, modifier: Modifier, backgroundColor: Long, contentColor: Long, defaultContentColor: Boolean,
    indicator: Any, divider: Any, tabs: Any,
) {
    val background = Color(backgroundColor.toULong())
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = background,
        contentColor = if (defaultContentColor) contentColorFor(background) else Color(contentColor.toULong()),
        indicator = { positions: List<TabPosition> ->
            (indicator as (List<TabPosition>, Composer, Int) -> Any?).invoke(positions, currentComposer, 0)
        },
        divider = { (divider as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
        tabs = { (tabs as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
    )
}
