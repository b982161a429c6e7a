/*
 * Draws one row of a blocked-user list: a full-width column with an optional leading divider and a
 * user-info item whose long press is handed to the view model with this row's item.
 */
package blacklist2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.lib.res.user.BlackItemDto

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BlackItemCell(
    viewModel: CommonUseCaseDelegate, count: Int,dto: BlackItemDto?
) {
    // A null dto draws nothing at all, not even the divider; inside the block, it refers to the
    // non-null item.
    dto?.also {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // Divider between items, not above the first one
            if (count > 0) {
                Divider()
            }

            // The clickable comes before the padding, so the long-press area also covers the 12dp
            // margin; a plain tap is consumed and does nothing.
            UserInfoItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        onLongClick = { viewModel.onBlackItemLongClick(it) },
                        onClick = {}
                    )
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                dto = it.userInfo
            )
        }
    }

}
