package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** A picture loaded from [model] (an address), cropped to fill its box. */
@Composable
fun AsyncImage(modifier: Modifier = Modifier, model: Any?) {
    coil.compose.AsyncImage(model = model, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}
