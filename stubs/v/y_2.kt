// Stands in for the obfuscated androidx.compose.foundation.layout HorizontalAlignElement (v.y_2(alignment)), the
// modifier that aligns a Column child horizontally.
package v

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private val columnScope: ColumnScope by lazy {
    Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope
}

fun y_2(alignment: Alignment.Horizontal): Modifier = with(columnScope) { Modifier.align(alignment) }
