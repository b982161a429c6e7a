/*
 * Wraps one list row: it adds the divider and a full-width padded modifier, then hands drawing to
 * another CyraTraListItem overload.
 */
package app.cyratra.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Divider as SpacerDivider
import com.hh.emo.lib.res.user.CyraTraListItemResDto

@Composable
fun CyraTraListItem(
    index: Int,
    viewModel: CyraTraListViewModel,
    dto: CyraTraListItemResDto,
) {
    // Every item except the first one gets a divider above it
    if (index > 0) {
        // The divider starts 80dp in from the row's start edge.
        SpacerDivider(modifier = Modifier.padding(start = 80.dp))
    }
    // The Modifier as first argument selects the overload taking Modifier, viewModel and dto, not
    // this Int-first one, so the call does not recurse.
    CyraTraListItem(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        viewModel,
        dto,
    )
}
