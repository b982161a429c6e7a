// Stands in for the obfuscated androidx.compose.foundation.layout BoxChildDataElement (v.h_2(alignment, matchParentSize)),
// the modifier of a Box child: matchParentSize(), else align(alignment).
package v

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The Box scope (the library's single instance) whose child modifiers these are. */
private val boxScope: BoxScope by lazy {
    Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope
}

fun h_2(alignment: Alignment, matchParentSize: Boolean): Modifier =
    with(boxScope) { if (matchParentSize) Modifier.matchParentSize() else Modifier.align(alignment) }
