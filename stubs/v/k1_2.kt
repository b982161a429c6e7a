// Stands in for the obfuscated androidx.compose.foundation.layout RowScopeInstance (v.k1_2.a), with the
// weight modifier the raw code takes from it (b = weight).
package v

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object k1_2 {
    val a: RowScopeOf = RowScopeOf(
        Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope,
    )
}

/** The library's RowScope instance. */
class RowScopeOf(private val scope: RowScope) : RowScope by scope {
    /** [modifier].weight(weight, fill). */
    fun b(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(scope) { modifier.weight(weight, fill) }
}
