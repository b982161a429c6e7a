/*
 * Lays out the say-hello screen's body inside a caller's column: a top bar with a back button, two
 * tab labels and a more icon, then a two-page horizontal pager that fills the remaining height.
 * The tabs and the pager share one PagerState. Each label reads currentPage to choose its colour,
 * and a click launches an animated scroll on the supplied scope, so swiping and tapping stay in
 * step. Two view-model flows, collected as state, decide whether SayHelloBody and SayHelloContent
 * are also emitted after the column.
 */
package app.audition

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.hh.emo.R
import com.xiaojinzi.support.ktx.notSupportError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sayhello.voice.EditMode
import sayhello.voice.SayHelloPage
import app.colors.AppColors

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ColumnScope.CommonContentScreen(
    viewModel: SayHelloViewModel,
    pagerState: PagerState,
    context: Context,
    scope: CoroutineScope
) {
    // Until the flow first emits, LIST is used, so SayHelloBody stays hidden on the first
    // composition.
    val pageState = viewModel.uiStateObservableDTO.collectAsState(initial = SayHelloPage.LIST)
    val listPageState = viewModel.listState.collectAsState(initial = EditMode.LIST)

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .statusBarsPadding()
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The safe cast makes the back button do nothing when the context is not itself an
            // Activity.
            IconButton(onClick = { (context as? Activity)?.finish() }) {
                Icon(painter = painterResource(R.drawable.res_back1), contentDescription = null)
            }
            Row(
                modifier = Modifier.weight(1f, fill = true).wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One tab per pager page
                for (index in 0..1) {
                    val isSelected = index == pagerState.currentPage
                    // The else branch cannot be reached while the loop runs over 0..1; widening
                    // the range without adding a string here makes composition throw.
                    val textRes = when (index) {
                        0 -> R.string.res_str_desc49
                        1 -> R.string.res_str_desc50
                        else -> notSupportError()
                    }
                    val textColor = if (isSelected) AppColors.tabTextSelected else AppColors.tabTextNormal
                    Text(
                        text = stringResource(textRes),
                        modifier = Modifier
                            .clickable {
                                // animateScrollToPage suspends, so it runs in the passed scope;
                                // tapping index 1 while on page 0 scrolls to page 1, currentPage
                                // becomes 1, and that label recomposes as selected.
                                scope.launch { pagerState.animateScrollToPage(index) }
                            }
                            .weight(1f, fill = true)
                            .padding(vertical = 12.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.subtitle1.copy(color = textColor)
                    )
                }
            }
            IconButton(onClick = {}) {
                Icon(painter = painterResource(R.drawable.res_user_detail_more), contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // count must stay equal to the number of tabs in the loop above; weight(1f) gives the
        // pager all the height left after the bar and the 8dp spacer.
        HorizontalPager(
            count = 2,
            modifier = Modifier.weight(1f),
            state = pagerState,
            verticalAlignment = Alignment.Top
        ) { page ->
            HorizontalPagerPage(viewModel, page)
        }
    }

    // Every page value other than LIST shows SayHelloBody, which receives that value.
    if (pageState.value != SayHelloPage.LIST) {
        SayHelloBody(viewModel, pageState.value)
    }

    // This tests position in the declaration, so reordering EditMode's constants changes which
    // modes emit SayHelloContent.
    val listOrdinal = listPageState.value.ordinal
    if (listOrdinal == 1 || listOrdinal == 2) {
        SayHelloContent(viewModel)
    }
}
