/*
 * Emits one Tab per list item and marks the tab whose position equals the selected index. Tapping
 * a tab stores its position in the view model.
 */
package home.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.hh.emo.home.module.home.domain.BaseHomeTabItemVoDto
import v.s

@Composable
fun TabList(
    tabItemList: State<List<BaseHomeTabItemVoDto>>,
    tabSelectedIndex: State<Int>,
    viewModel: HomeViewModelDelegate,
) {
    // The list position doubles as the tab index, so an out-of-range selected index marks no tab.
    // Reading both states here recomposes the tabs on any change.
    tabItemList.value.forEachIndexed { index, item ->
        val selected = (tabSelectedIndex.value == index)
        Tab(
            selected = selected,
            onClick = SelectTabAction(viewModel, index),
            modifier = Modifier.fillMaxWidth().s(),
            content = { TabItemContent(item = item, isSelected = selected) },
        )
    }
}
