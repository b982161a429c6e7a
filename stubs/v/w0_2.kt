// Stands in for the obfuscated androidx.compose.foundation.layout LayoutWeightElement (v.w0_2: weight in a Row or Column).
package v

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** The weight modifier of a Row or Column child (the library's RowScope instance makes it). */
class w0_2(weight: Float, fill: Boolean) : Modifier by (with(rowScope) { Modifier.weight(weight, fill) })

private val rowScope: RowScope by lazy {
    Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
}
