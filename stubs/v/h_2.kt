// Stands in for the obfuscated androidx.compose.foundation.layout BoxChildDataElement (v.h_2: a Box child's alignment).
package v

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The modifier that places a Box child at [alignment] (the library's BoxScope instance makes it). */
@Suppress("UNUSED_PARAMETER")
class h_2(alignment: Alignment, matchParentSize: Boolean) : Modifier by (with(boxScope) { Modifier.align(alignment) })

private val boxScope: BoxScope by lazy {
    Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope
}
