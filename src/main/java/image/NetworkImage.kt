package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** The image of [model] (an address or a drawable id), cropped to [modifier]'s size, drawn with [filterQuality]. */
@Composable
fun NetworkImage(modifier: Modifier, model: Any?, filterQuality: FilterQuality = FilterQuality.Low) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(model).crossfade(true).build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        filterQuality = filterQuality,
    )
}
