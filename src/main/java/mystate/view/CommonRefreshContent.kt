/*
 * Renders one entry of the state list as an EmoStateCard with header and footer, drawing a Divider
 * above it when it is not the first entry.
 */
package mystate.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.base.view.compose.EmoStateVo
import app.emo.compose.Divider
import widget.EmoStateCard

/**
 * 动态列表中的一条, 除第一条外上方带分割线。
 */
@Composable
internal fun CommonRefreshViewForVo(
    emoStateVo: EmoStateVo?,
    itemCount: Int,
    viewModel: MyStateViewModel,
) {
    // A null item renders nothing, not even the divider.
    if (emoStateVo != null) {
        // itemCount receives the item's index, so index 0 gets no divider and index 1 gets one.
        if (itemCount > 0) {
            Divider()
        }
        EmoStateCard(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            emoStateVo,
            showHeader = true,
            showFooter = true,
            viewModel = viewModel,
        )
    }
}
