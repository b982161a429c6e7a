/*
 * A month picker that pairs a remembered MonthState with a wheel of twelve rows. The month is a
 * 0-based Calendar.MONTH value, the same numbering as the wheel positions. The state's month sets
 * where the wheel starts, and a LaunchedEffect writes each new wheel position back into
 * state.monthState.
 */
package ui.datewheel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.hh.emo.R
import com.xiaojinzi.support.ktx.i
import com.xiaojinzi.support.ktx.m
import countwheel.CountItem
import countwheel.CountWheelView
import countwheel.rememberCountState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Calendar

/**
 * Only the positions 0..11 of these twelve resource IDs serve as wheel rows; each row's label is
 * built from its index.
 */
val MONTH_NAMES = arrayOf(
    R.string.res_str_january,
    R.string.res_str_february,
    R.string.res_str_march,
    R.string.res_str_april,
    R.string.res_str_may,
    R.string.res_str_june,
    R.string.res_str_july,
    R.string.res_str_august,
    R.string.res_str_september,
    R.string.res_str_october,
    R.string.res_str_november,
    R.string.res_str_december,
    ).asList()

@Composable
fun rememberMonthState(
    month: Int,
): MonthState = m(
    arrayOf<Any?>(),
    MonthState.saver,
) {
    MonthState(
        month = month
    )
}

/**
 * 选择月份的视图
 *
 * @param state 月份的状态,默认是当前系统时间的月份
 */
@Composable
fun MonthWheelView(
    modifier: Modifier = Modifier,
    state: MonthState = rememberMonthState(
        Calendar.getInstance()
            .apply {
                // Calendar.MONTH is 0-based, so January gives 0, which matches index 0 of
                // MONTH_NAMES.
                timeInMillis = System.currentTimeMillis()
            }
            .get(Calendar.MONTH)
    ),
) {

    val month = state.month

    // Out-of-range months are clamped: 12 becomes 11 and -1 becomes 0.
    val countState = rememberCountState(
        index = month.coerceIn(MONTH_NAMES.indices)
    )

    // 滚轮选中的位置变化时, 同步到月份状态
    LaunchedEffect(key1 = countState) {
        snapshotFlow { countState.state }
            .onEach {
                // Only real changes are written, so the first emission, which already equals
                // state.month, leaves the state alone.
                if (it != state.month) {
                    state.monthState.value = it
                }
            }
            .launchIn(this)
    }

    // The row label is index + 1, so index 0 shows "1月"; the row values from MONTH_NAMES are
    // ignored.
    CountWheelView(
        modifier = modifier,
        countWheelState = countState,
        rows = MONTH_NAMES
    ) { index, _ ->
        CountItem(
            text = i((index + 1).toString() + "月"),
            isSelect = (index == countState.state)
        )
    }
}
