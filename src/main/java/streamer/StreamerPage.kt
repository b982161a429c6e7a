package streamer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.hh.emo.R

/**
 * The square's match-orders page for streamers. Its page comes with the matching job; until then
 * it shows its title.
 */
@Composable
fun StreamerPage() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        Text(text = stringResource(R.string.res_str_desc155))
    }
}
