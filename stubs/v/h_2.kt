// Obfuscated BoxChildData of androidx.compose.foundation.layout: a Box child aligned to [alignment]
// (or matching the parent's size).
package v

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun h_2(alignment: Alignment, matchParentSize: Boolean): Modifier = with(ScopeInstances.box()) {
    if (matchParentSize) Modifier.matchParentSize() else Modifier.align(alignment)
}
