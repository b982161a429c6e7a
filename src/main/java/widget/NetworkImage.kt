package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.emo.compose.CoilImage

/** The image at [url], cropped to [modifier]'s size. */
@Composable
fun NetworkImage(modifier: Modifier, url: String?) {
    CoilImage(modifier = modifier, model = url, contentScale = ContentScale.Crop)
}
