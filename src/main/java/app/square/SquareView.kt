package app.square

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.hh.emo.R

/**
 * The Square tab (moments and ranking). Its pages come with the square's own job; until then the
 * tab shows its title.
 */
@Composable
fun SquareView() {
    Box(modifier = Modifier.fillMaxSize().statusBarsPadding(), contentAlignment = Alignment.TopCenter) {
        Text(text = stringResource(R.string.res_str_square))
    }
}
