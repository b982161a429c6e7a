/*
 * Lays out the home header as one row: a scrollable tab row that takes the leftover width, then a
 * search icon that opens the search route. Tab names and the selected index arrive as State
 * values, and reading them here recomposes the header when they change. The caller draws the
 * indicator through content, which receives the tab positions. TabList writes a tapped tab's index
 * into the view model.
 */
package home.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabPosition
import app.modifier.clickableArea
import com.hh.emo.home.module.home.domain.BaseHomeTabItemVoDto
import v.s

@Composable
fun HomeHeaderLayout(
    content: @Composable (List<TabPosition>) -> Unit,
    tabItemList: State<List<BaseHomeTabItemVoDto>>,
    tabSelectedIndex: State<Int>,
    viewModel: HomeViewModelDelegate,
    context: Context,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp)
    ) {
        // weight(1f) gives the tabs whatever the fixed trailing items leave. Those items are a 14
        // dp spacer, a 22 dp icon with 6 dp padding on each side, and a 6 dp spacer, 54 dp in all.
        // The divider slot emits nothing.
        ScrollableTabRow(
            selectedTabIndex = tabSelectedIndex.value,
            modifier = Modifier.weight(1f).s(),
            backgroundColor = Color.Transparent,
            edgePadding = 3.dp,
            indicator = content,
            divider = HomeComposables.tabItemComposable,
        ) {
            TabList(
                tabItemList = tabItemList,
                tabSelectedIndex = tabSelectedIndex,
                viewModel = viewModel,
            )
        }
        Spacer(modifier = Modifier.width(14.dp))
        Image(
            painter = painterResource(id = com.hh.emo.R.drawable.res_search1),
            contentDescription = null,
            modifier = Modifier
                .clickableArea(onClick = SearchNavigator(context))
                .padding(horizontal = 6.dp, vertical = 0.dp)
                .width(22.dp)
                .height(22.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
    }
}
