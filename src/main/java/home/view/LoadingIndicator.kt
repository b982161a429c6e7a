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
 * 指示器图片
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    // The required size modifiers pin the indicator to 18 by 8 dp even if the tab row offers other
    // constraints.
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
