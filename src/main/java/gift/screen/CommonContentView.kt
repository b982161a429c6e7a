/*
 * Draws a two-tab gift record view: a header row of tab labels, a divider, and a horizontal pager
 * whose first page lists sent gifts and whose second lists received gifts. The labels and the
 * pager share one pager state, so the highlighted label follows the visible page and tapping a
 * label scrolls the pager. Invoke is a BoxScope extension, so it must be called inside a Box. Tap
 * scrolls run in the scope passed to the constructor.
 */
package gift.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.BoxScope
import app.emo.compose.Divider
import io.clickableItem
import palette.UnselectedTextColor
import v.o1_2

class CommonContentView(
    private val scope: CoroutineScope
) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun BoxScope.invoke(vm: GiftViewModel) {

        // Both lists start empty and are replaced on each emission from the view model's flows.
        val sentList by vm.getSentGifts().collectAsState(initial = emptyList())
        val receivedGifts by vm.getReceivedGifts().collectAsState(emptyList())

        val pagerState = rememberPagerState()

        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = o1_2.s(Modifier.fillMaxWidth())) {
                // Index 0 is the sent tab and index 1 the received tab, matching the pager's
                // pages; the else branch below cannot be reached in this range.
                for (index in 0..1) {
                    // For example, on page 1 the second label gets the primary colour and the
                    // first gets the unselected colour.
                    val textColor = if (index == pagerState.currentPage) {
                        MaterialTheme.colors.primary
                    } else {
                        UnselectedTextColor
                    }
                    Text(
                        text = stringResource(
                            id = when (index) {
                                0 -> R.string.res_str_desc27
                                1 -> R.string.res_str_desc28
                                else -> n_2.f()
                            }
                        ),
                        modifier = e.a_2.m0(
                            o1_2.s(Modifier.weight(1f)).clickableItem {
                                // animateScrollToPage suspends, so it needs a coroutine and cannot
                                // run directly in the click handler.
                                scope.launch {
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                            0f,
                            15f
                        ),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = textColor)
                    )
                }
            }

            Divider()

            // count must stay equal to the number of tab labels, or a label would point at a
            // missing page.
            HorizontalPager(
                count = 2,
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
                verticalAlignment = Alignment.Top
            ) { page ->

                if (page == 0) {
                    GiftRecordList(list = sentList)
                } else {
                    GiftRecordList(list = receivedGifts)
                }

            }
        }

    }

}
