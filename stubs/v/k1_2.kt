// Stands in for the obfuscated androidx.compose.foundation.layout.RowScopeInstance (v.k1_2.a), as a raw Row body uses
// it: b = weight(modifier, weight, fill).
package v

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object k1_2 {
    private val rowScope: RowScope by lazy {
        Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
    }

    val a: k1_2 get() = this

    fun b(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(rowScope) { modifier.weight(weight, fill) }
}
