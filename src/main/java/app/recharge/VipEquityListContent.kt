/*
 * Renders a full-width section that starts with a padded heading from a string resource and an
 * 18dp gap. Below them, GridView lays out the equity items in four columns with 10dp spacing both
 * ways, and VipEquityItem draws each cell. A 14dp gap closes the section.
 */
package app.recharge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.AppColors
import com.hh.emo.R
import com.hh.emo.lib.res.user.VipEquityItemDto
import androidx.compose.ui.res.stringResource
import grid.GridView

@Composable
internal fun VipEquityListContent(equities: State<List<VipEquityItemDto>>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = stringResource(id = R.string.res_str_tip26),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2.copy(color = AppColors.onBackground)
        )
        Spacer(modifier = Modifier.height(18.dp))
        // Reading equities.value here subscribes this composable to the State, so a new list
        // recomposes the grid. The 12dp side padding matches the heading's.
        GridView(
            modifier = Modifier.padding(horizontal = 12.dp),
            items = equities.value,
            horizontalSpacing = 10.dp,
            verticalSpacing = 10.dp,
            columns = 4,
        ) { item ->
            VipEquityItem(item = item)
        }
        // Trailing gap keeps the grid apart from whatever follows this column.
        Spacer(modifier = Modifier.height(14.dp))
    }
}
