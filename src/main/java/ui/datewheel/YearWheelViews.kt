/*
 * A year picker: the wheel works on positions in list, while YearState holds the actual year. The
 * state's year is looked up in list to place the wheel, and each wheel position is mapped back
 * through list[it] into state.yearState.
 */
package ui.datewheel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.xiaojinzi.support.ktx.i
import com.xiaojinzi.support.ktx.m
import countwheel.CountItem
import countwheel.CountWheelView
import countwheel.rememberCountState
import time.getYear

@Composable
fun rememberYearState(
    year: Int,
): YearState = m(
    arrayOf<Any?>(),
    YearState.saver,
) {
    YearState(
        year = year
    )
}

/**
 * 选择年份的视图
 */
@Composable
fun YearWheelView(
    modifier: Modifier = Modifier,
    list: List<Int> = (1970..getYear(System.currentTimeMillis())).toList(),
    state: YearState = rememberYearState(
        year = getYear(System.currentTimeMillis())
    ),
) {

    // A year that is not in list, such as 1969 with the default list starting at 1970, gives -1,
    // so the wheel starts at position 0.
    val index = list.indexOf(state.year)
    val countState = rememberCountState(
        index = if (index > -1) {
            index
        } else {
            0
        }
    )

    // 滚轮选中的位置变化时, 同步到年份状态
    LaunchedEffect(key1 = countState) {
        snapshotFlow { countState.state }
            .collect {
                val year = list[it]
                // Only real changes are written, so the first emission does not rewrite a year
                // that was found in list.
                if (year != state.year) {
                    state.yearState.value = year
                }
            }
    }

    CountWheelView(
        modifier = modifier,
        countWheelState = countState,
        rows = list,
        rowViewGenerator = { index, year ->
            CountItem(
                text = i(year.toString() + "年"),
                isSelect = (index == countState.state)
            )
        }
    )

}
