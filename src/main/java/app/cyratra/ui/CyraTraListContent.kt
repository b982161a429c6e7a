/*
 * Adds one lazy item per DTO in items, keyed by its id and drawn by CyraTraListItem with its
 * position, which decides whether a divider precedes it.
 */
package app.cyratra.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.hh.emo.lib.res.user.CyraTraListItemResDto

class CyraTraListContent(
    private val items: State<List<CyraTraListItemResDto>>,
    private val viewModel: CyraTraListViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        items.value.forEachIndexed { index, item ->
            scope.item(
                key = item.id
            ) {
                CyraTraListItem(
                    index = index,
                    viewModel = viewModel,
                    dto = item,
                )
            }
        }
    }
}
