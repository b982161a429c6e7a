// Stands in for the obfuscated androidx.compose.foundation.layout ColumnScopeInstance (v.t_2.a), with the
// weight modifier the raw code takes from it (a = weight 1).
package v

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

object t_2 {
    val a: ColumnScopeOf = ColumnScopeOf(
        Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope,
    )
}

/** The library's ColumnScope instance. */
class ColumnScopeOf(private val scope: ColumnScope) : ColumnScope by scope {
    /** [modifier].weight(1, fill): the rest of the column's height. */
    fun a(modifier: Modifier, fill: Boolean): Modifier = with(scope) { modifier.weight(1f, fill) }
}
