/*
 * Shows a black full-screen pager of image and video items from the player view model, under a bar
 * with a back button and a position counter. The list comes from the playlist flow, and an index
 * from a second flow, clamped to the list, scrolls the pager once. The current page decides
 * whether the view model loads that video's url or stops playback. Image pages zoom and pan,
 * resetting when not selected, and video pages draw into a SurfaceView bound to the player only
 * while selected.
 */
package app.imagepreview

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.xiaojinzi.lib.res.dto.ImagePreviewDto
import com.xiaojinzi.lib.res.dto.VideoPreviewDto
import com.xiaojinzi.support.ktx.tryFinishActivity
import preview.MediaPreviewBase
import app.player.PlayerStateHolder
import app.modifier.clickableArea as clickableNoRipple
import app.dialog.ui.loadImage

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImagePreviewView() {
    val context = LocalContext.current
    // One instance serves every page and is handed to the tap and surface callbacks, so all video
    // pages share one player.
    val viewModel = viewModel<PlayerDelegate>()
    val pagerState = rememberPagerState()
    // Null until the playlist flow emits, so nothing below the top bar is shown until then.
    val listState = viewModel.playlist.valueStateFlow.collectAsState(initial = null)
    viewModel.bufferedPercentage.valueStateFlow.collectAsState(initial = null).value?.apply {
        // Clamps the emitted value to a page index: with no list yet the bound is 0, so 5 becomes
        // 0, and with 3 items 5 becomes 2.
        val validPage = coerceIn(0, getImageList(listState)?.lastIndex ?: 0)
        // Keyed on Unit, so it runs once while this block stays composed, with the index captured
        // at that time; later emissions do not scroll again.
        LaunchedEffect(key1 = Unit) {
            pagerState.animateScrollToPage(validPage)
        }
    }
    val list = getImageList(listState)
    // Read during composition, so each page change recomposes the counter and the load or stop
    // choice below.
    val currentIndex = pagerState.currentPage
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .zIndex(100f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.res_back1),
                contentDescription = null,
                modifier = Modifier
                    .clickable { context.tryFinishActivity() }
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .size(width = 11.dp, height = 20.dp),
            )
            Text(
                text = "${currentIndex + 1}/${list?.size ?: 0}",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = Color.White),
            )
            // Same size as the back button so the title stays centered
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .size(width = 11.dp, height = 20.dp)
            )
        }
        if (list != null) {
            // Requires the list to reach the pager's current page; an empty list throws here.
            val currentContent = list[currentIndex]
            if (currentContent is VideoPreviewDto) {
                // Runs on every recomposition while a video page is current, passing false; the
                // tap handler passes true when it reloads.
                viewModel.load(currentContent.url, false)
            } else {
                // Moving to a non-video page stops the shared player.
                viewModel.stop()
            }
            HorizontalPager(
                count = list.size,
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
            ) { page ->
                val selected = page == pagerState.currentPage
                // Items that are neither image nor video render nothing.
                when (val previewContent = list[page]) {
                    is ImagePreviewDto -> ImageItem(
                        modifier = Modifier.fillMaxSize(),
                        url = previewContent.url,
                        selected = selected
                    )
                    is VideoPreviewDto -> {
                        val isPlaying = viewModel.isPlaying().collectAsState(initial = false)
                        val volume = viewModel.getVolume().collectAsState(initial = 0f)
                        val modifier = Modifier
                            .fillMaxWidth()
                            .run {
                                // Volume is 0 until its flow emits, and then the box fills the
                                // page height; any other value is used as width over height, e.g.
                                // 1.5 makes a 300dp-wide box 200dp tall.
                                if (volume.value == 0f) {
                                    fillMaxHeight()
                                } else {
                                    aspectRatio(volume.value)
                                }
                            }
                        // Only the current page passes selected = true, so only its SurfaceView is
                        // handed to the player.
                        VideoItem(viewModel, modifier, previewContent.url, isPlaying.value, selected = selected)
                    }
                    else -> {}
                }
            }
        }
    }
}

private fun getImageList(state: State<List<MediaPreviewBase>?>): List<MediaPreviewBase>? = state.value

@Preview
@Composable
fun ImagePreviewViewPreview() {
    ImagePreviewView()
}

@Composable
internal fun ImageItem(
    modifier: Modifier,
    url: Any?, selected: Boolean
) {
    // Gestures change this target, and the layer draws its animated value, so a reset to 1 eases
    // back instead of jumping.
    var scaleValue by remember {
        mutableStateOf(1f)
    }
    val animatedScale by animateFloatAsState(targetValue = scaleValue)
    var offsetValue by remember {
        mutableStateOf(Offset.Zero)
    }
    // Each gesture event multiplies the zoom and adds the pan, e.g. pinches of 1.5 then 2 give
    // scale 3; rotation is ignored and neither value is bounded.
    val transformState = rememberTransformableState { zoomChange, panChange, _ ->
        scaleValue *= zoomChange
        offsetValue += panChange
    }
    // Writing state during composition resets a page that is scrolled away from, so it comes back
    // at scale 1 with no offset.
    if (!selected) {
        scaleValue = 1F
        offsetValue = Offset.Zero
    }
    loadImage(
        modifier = Modifier
            .graphicsLayer(
                scaleX = animatedScale,
                scaleY = animatedScale,
                translationX = offsetValue.x,
                translationY = offsetValue.y,
            )
            .transformable(state = transformState)
            .then(modifier),
        data = url,
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun VideoItem(
    viewModel: PlayerStateHolder,
    modifier: Modifier,
    url: String?,
    isPlaying: Boolean,
    selected: Boolean
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Each video page creates its own SurfaceView; the update callback carries the selected
        // flag, and a tap goes to PreviewToggleAction.
        AndroidView(
            factory = SurfaceViewFactory,
            modifier = Modifier
                .fillMaxSize()
                .clickableNoRipple(onClick = PreviewToggleAction(viewModel, url)),
            update = SurfaceAttachCallback(selected, viewModel)
        )
        // 如果没有播放,则放上播放按钮
        if (!isPlaying) {
            Image(
                painter = painterResource(id = R.drawable.res_play1),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
        }
    }
}
