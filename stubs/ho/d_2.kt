// Stands in for the obfuscated grid of the support library (ho.d_2: a = a non-lazy grid of items in
// rows of a column count), as the app's own grid.GridView draws one.
package ho

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import g0.ComposableCall

object d_2 {
    private val grid = ComposableCall("ho.D_2Kt", "gridOf", Modifier::class.java, 8)

    /**
     * The grid of [items] in rows of [columns], [horizontalSpacing] dp apart in a row and
     * [verticalSpacing] dp between rows, each cell drawn by [content]; the five other slots are
     * left at their defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier, items: List<*>, horizontalSpacing: Float, verticalSpacing: Float, columns: Int,
        p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, content: Any,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        grid.call(modifier, items, horizontalSpacing, verticalSpacing, columns, content, composer, 0)
    }
}

/** grid.GridView with its spacings in dp and its cell content as the raw code hands it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun gridOf(modifier: Modifier, items: List<*>, horizontalSpacing: Float, verticalSpacing: Float, columns: Int, content: Any) {
    grid.GridView(modifier, items as List<Any?>, horizontalSpacing.dp, verticalSpacing.dp, columns, content as @Composable (Any?) -> Unit)
}
