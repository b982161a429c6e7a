/*
 * Draws a 90 dp square add tile with small-shape corners that, when tapped, asks the given
 * MediaSelectViewModel to start adding media using the Context passed in.
 */
package app.common.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import com.xiaojinzi.support.ktx.nothing

@Composable
fun AddMediaButton(
    viewModel: MediaSelectViewModel,
    context: Context,
) {
    // With a null contentDescription, accessibility services get no label for this tile, and Crop
    // scales the drawable to fill the clipped square.
    Image(
        painter = painterResource(id = R.drawable.res_add2),
        contentDescription = null,
        modifier = Modifier
            .size(90.dp)
            .clip(MaterialTheme.shapes.small)
            .clickable {
                // The Context comes from the caller rather than from LocalContext.
                viewModel.toAddMedia(context)
            }
            .nothing(),
        contentScale = ContentScale.Crop,
    )
}
