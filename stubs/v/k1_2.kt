// Obfuscated androidx.compose.foundation.layout.RowScopeInstance (v.k1_2.a), whose weight R8 named b.
package v

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object k1_2 {
    val a: RowScopeNames = RowScopeNames(ScopeInstances.row())
}

/** A Row's scope under the raw code's member names. */
class RowScopeNames(private val scope: RowScope) {
    /** weight(weight, fill). */
    fun b(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(scope) { modifier.weight(weight, fill) }
}
