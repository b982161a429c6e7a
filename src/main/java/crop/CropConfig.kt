/*
 * Compose crop page. It gets its view model and loads once from the activity's intent. It then
 * shows the image with a white frame in the asked ratio. Cancel finishes the activity without
 * setting a result here. Done launches the view model's crop, which writes the file, sets the
 * result and finishes the activity.
 */
package crop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.xiaojinzi.support.ktx.ContextUtils
import kotlinx.coroutines.launch

/**
 * The crop page: the image with the crop frame (the asked ratio, centred), a cancel and a done
 * button. Done writes the cropped image and answers the page that asked.
 */
@Composable
fun CropConfig() {
    // The page must be hosted in an activity: the intent, finish and result calls all need it, and
    // !! throws otherwise.
    val activity = ContextUtils.findActivity(LocalContext.current)!!
    val vm: CropViewModel = viewModel()
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the intent is read when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { vm.load(activity.intent) }
    val image = vm.image.collectAsState().value
    Column(modifier = Modifier.fillMaxSize().background(Color.Black).systemBarsPadding()) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Nothing is drawn until the bitmap is loaded; if it can't be read, the area stays
            // black.
            if (image != null) {
                Image(
                    bitmap = image.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize(),
                )
                // The frame fills the width at the asked ratio, or at the image's own ratio when
                // that is 0 (1200x800 gives 1.5). It only marks the area; the view model computes
                // the crop itself.
                Box(modifier = Modifier.fillMaxWidth().aspectRatio(if (vm.ratio > 0f) vm.ratio else image.width / image.height.toFloat()).border(1.dp, Color.White))
            }
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.res_str_cancel),
                color = Color.White,
                modifier = Modifier.weight(1f).clickable { activity.finish() }.padding(16.dp),
            )
            // Runs in the page's coroutine scope; crop itself moves the bitmap work to the IO
            // dispatcher.
            Text(
                text = stringResource(R.string.res_str_complete),
                color = Color.White,
                modifier = Modifier.clickable { scope.launch { vm.crop(activity) } }.padding(16.dp),
            )
        }
    }
}
