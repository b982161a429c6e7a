/*
 * A vertical picker wheel: a LazyColumn three rows tall with one row of padding above and below,
 * so the first visible item sits in the middle slot. CountState holds the selected index and
 * survives recreation through its Saver. Each time scrolling stops, an effect works out the
 * nearest row, writes it to the state and animates the list so that row lines up exactly.
 * CountItem is one way to draw a row, bigger and bolder when selected.
 */
package countwheel

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.stringContent
import com.xiaojinzi.support.bean.StringItemDto
import kotlinx.coroutines.flow.filter

/** The row a wheel has selected (an index into its rows). */
class CountState(index: Int) {

    /**
     * Snapshot state, so writing it recomposes whatever reads it; the Saver keeps only this int.
     */
    var state: Int by mutableIntStateOf(index)

    companion object {
        val saver: Saver<CountState, Int> = Saver(save = { it.state }, restore = { CountState(it) })
    }
}

@Composable
fun rememberCountState(index: Int): CountState = rememberSaveable(saver = CountState.saver) {
    CountState(index)
}

private val rowHeight = 40.dp

/**
 * A wheel of [rows], three rows high: the row in the middle is the selected one
 * ([countWheelState]); a scroll settles on a row, which becomes the selection.
 */
@Composable
fun <T> CountWheelView(
    modifier: Modifier = Modifier,
    countWheelState: CountState,
    rows: List<T>,
    rowViewGenerator: @Composable (index: Int, row: T) -> Unit,
) {
    // The saved index is clamped for the first position. With no rows, the upper bound is raised
    // to 0, because coerceIn needs min no greater than max.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = countWheelState.state.coerceIn(0, (rows.size - 1).coerceAtLeast(0)))
    val rowHeightPx = with(LocalDensity.current) { rowHeight.toPx() }
    LaunchedEffect(listState, rows.size) {
        // Emits null while scrolling and a rounded index when still. With 40 dp rows at density 2
        // (80 px), item 4 scrolled by 50 px gives 5, and by 30 px gives 4.
        snapshotFlow {
            // The row nearest the middle once the wheel stands still.
            if (listState.isScrollInProgress) null
            else listState.firstVisibleItemIndex + if (listState.firstVisibleItemScrollOffset > rowHeightPx / 2) 1 else 0
        }
            .filter { it != null && rows.isNotEmpty() }
            .collect { index ->
                val selected = index!!.coerceIn(0, rows.size - 1)
                // Compared first so an unchanged selection writes no state.
                if (selected != countWheelState.state) {
                    countWheelState.state = selected
                }
                // Animates only when the wheel is off-centre. The animation itself emits null and
                // then the same index again, and at that point this check finds offset 0 and
                // stops.
                if (listState.firstVisibleItemIndex != selected || listState.firstVisibleItemScrollOffset != 0) {
                    listState.animateScrollToItem(selected)
                }
            }
    }
    // Three rows tall with a row of padding at each end. The first visible item fills the middle
    // slot, so the first and last rows can both reach it.
    Box(modifier = modifier.height(rowHeight * 3), contentAlignment = Alignment.Center) {
        LazyColumn(
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(listState),
            contentPadding = PaddingValues(vertical = rowHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            itemsIndexed(rows) { index, row ->
                Box(modifier = Modifier.height(rowHeight).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    rowViewGenerator(index, row)
                }
            }
        }
    }
}

/** One row of a wheel: its text, larger and darker when it is the selected row. */
@Composable
fun CountItem(text: StringItemDto, isSelect: Boolean) {
    // Unselected rows draw at 15 sp, normal weight and 40% alpha; the selected one at 18 sp, bold,
    // at full alpha.
    Text(
        text = text.stringContent(),
        style = MaterialTheme.typography.body1.copy(
            fontSize = if (isSelect) 18.sp else 15.sp,
            fontWeight = if (isSelect) FontWeight.Bold else FontWeight.Normal,
            color = MaterialTheme.colors.onSurface.copy(alpha = if (isSelect) 1f else 0.4f),
        ),
    )
}
