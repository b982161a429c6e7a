/*
 * Fills the available space with the paged list from CommonRefreshViewForVo1, rendering each item
 * through CommonRefreshViewForVo.
 */
package mystate.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import paging.CommonRefreshViewForVo1

/**
 * 动态列表内容。
 */
@Composable
internal fun StateListContent(
    viewModel: MyStateViewModel,
) {
    // The index passed to each item decides whether it gets a divider above it.
    CommonRefreshViewForVo1(
        Modifier.fillMaxSize(),
        viewModel,
    ) { index, vo ->
        CommonRefreshViewForVo(
            emoStateVo = vo,
            itemCount = index,
            viewModel = viewModel,
        )
    }
}
