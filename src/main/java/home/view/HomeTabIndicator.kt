package home.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.hh.emo.R

/**
 * The image under the selected home tab, pinned to 18 by 8 dp whatever the tab row offers.
 */
@Composable
fun HomeTabIndicator(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.res_indicator1),
        contentDescription = null,
        modifier = modifier
            .width(18.dp)
            .requiredWidthIn(min = 18.dp, max = 18.dp)
            .height(8.dp)
            .requiredHeightIn(min = 8.dp, max = 8.dp)
    )
}
