/*
 * Full-screen black image preview with a top bar holding a back icon and a centred page counter,
 * and a horizontal pager of images below it. Image names and the starting index come from
 * ImagePreviewViewModel as flows collected into Compose state. Once the index is non-null, the
 * pager scrolls to it, clamped to the valid page range. Both collected values stay null until
 * their flows emit, so until names arrive the counter shows a total of 0 and no pager is drawn.
 */
package app.imagepreview2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import androidx.compose.foundation.layout.statusBarsPadding
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import com.hh.emo.R

import app.emo.compose.CoilImage

import com.xiaojinzi.support.ktx.tryFinishActivity

@Composable
fun EmoImagePreviewView() {
    val context = LocalContext.current
    // viewModel() returns the ImagePreviewViewModel held by the current owner, so recompositions
    // keep reading the same state.
    val viewModel: ImagePreviewViewModel = viewModel()
    val pagerState = rememberPagerState()
    val nameList = viewModel.nameList.valueStateFlow.collectAsState(initial = null)
    val count = viewModel.count.valueStateFlow.collectAsState(initial = null).value
    // The page is clamped before scrolling. With count 5 and 3 names, lastIndex is 2, so the page
    // is 2. With no names or an empty list, lastIndex is null or -1 and coerceAtLeast(0) lifts the
    // upper bound to 0. That keeps coerceIn from getting a maximum below its minimum.
    count?.let {
        // 限制在有效页码范围内
        val page = it.coerceIn(0, (unwrapPages(nameList)?.lastIndex ?: 0).coerceAtLeast(0))
        // Keyed on Unit, this effect starts only when it first enters composition with a non-null
        // count. A later change to count or to the name list does not restart it, so the scroll
        // uses the page computed at that moment.
        LaunchedEffect(key1 = Unit) {
            pagerState.animateScrollToPage(
                page = page,
                pageOffset = 0f
            )
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black)
            .statusBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.res_back1),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        tryFinishActivity(context)
                    }
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .size(width = 11.dp, height = 20.dp)
            )
            // The counter is one-based over the current list size. Page 0 of 4 names reads "1/4",
            // and before any names arrive it reads "1/0".
            Text(
                text = "${pagerState.currentPage + 1}/${unwrapPages(nameList)?.size ?: 0}",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = Color.White)
            )
            // 与返回按钮占位相同，使标题居中
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .size(width = 11.dp, height = 20.dp)
            )
        }
        // The pager is only composed once the name list is non-null, and its count matches the
        // list size, so pages[index] stays in bounds.
        unwrapPages(nameList)?.let { pages: List<String> ->
            HorizontalPager(
                count = pages.size,
                modifier = Modifier.fillMaxSize(),
                state = pagerState
            ) { index ->
                ImagePreviewItem(
                    item = pages[index],
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

@Composable
fun EmoImagePreviewViewPreview() {
    // Renders the full screen, so it needs the same view model and state as the real screen.
    EmoImagePreviewView()
}

@Composable
fun ImagePreviewItem(modifier: Modifier, item: Any?) {
    // ContentScale.Inside shrinks a large image to fit the item but never enlarges a small one.
    CoilImage(
        model = item,
        modifier = modifier,
        contentScale = ContentScale.Inside
    )
}

/**
 * Returns the latest collected list, which is null before the flow's first emission.
 */
private fun unwrapPages(state: State<List<String>?>) = state.value
