package app.feedback

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.hh.emo.lib.res.main.ReportItemResDto
import v.BoxScopeInstance

/**
 * One report reason of the report grid, drawn by the page's raw cell ([ReportGridItem]) in this
 * composition: the selected reason ([selectedItem]) highlighted, a tap choosing [item].
 */
@Composable
fun ReportGridCell(
    selectedItem: State<ReportItemResDto?>,
    viewModel: ReportViewModel,
    context: Context,
    index: Int,
    item: ReportItemResDto,
) {
    ReportGridItem(selectedItem, viewModel, context).invoke(BoxScopeInstance, index, item, currentComposer, 0)
}
