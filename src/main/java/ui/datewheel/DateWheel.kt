/*
 * Picks a date and time with five wheels, each holding its own position, while DateTimeState holds
 * the combined time in epoch millis. DateWheel seeds every wheel from the state's time and
 * rebuilds the day list whenever the year or month wheel changes the month's length. A
 * snapshot-flow effect then writes the combined wheel positions back into the state. Each separate
 * state object gets its own starting calendar.
 */
package ui.datewheel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.xiaojinzi.support.ktx.i
import countwheel.CountItem
import countwheel.CountWheelView
import countwheel.rememberCountState
import time.getYear
import java.util.Calendar

/** The time (epoch millis) that a [DateWheel] shows and sets. */
class DateTimeState(initDate: Long) {
    /**
     * Backed by snapshot state, so a write from DateWheel's collector reaches any composable that
     * reads it.
     */
    var currentTime: Long by mutableLongStateOf(initDate)
}

/**
 * The state is created once for this place in the composition, so initDate is read only the first
 * time.
 */
@Composable
fun rememberDateTimeState(initDate: Long = System.currentTimeMillis()): DateTimeState =
    remember { DateTimeState(initDate) }

/**
 * The date and time picker: the year and month wheels, then wheels of the month's days, the hours
 * and the minutes. Each change on a wheel sets [state]'s time (seconds kept).
 */
@Composable
fun DateWheel(modifier: Modifier = Modifier, state: DateTimeState) {
    // The calendar is made once per state object and only seeds the wheels' starting positions.
    val start = remember(state) { Calendar.getInstance().apply { timeInMillis = state.currentTime } }
    val yearState = rememberYearState(year = start.get(Calendar.YEAR))
    val monthState = rememberMonthState(month = start.get(Calendar.MONTH))
    // The day wheel counts from zero, so the 31st is index 30.
    val dayState = rememberCountState(index = start.get(Calendar.DAY_OF_MONTH) - 1)
    val hourState = rememberCountState(index = start.get(Calendar.HOUR_OF_DAY))
    val minuteState = rememberCountState(index = start.get(Calendar.MINUTE))
    // The years run from 1970 to the later of this year and the start year, so a future start
    // stays selectable: a 2030 start seen in 2025 gives 1970..2030.
    val years = remember(state) {
        (1970..maxOf(getYear(System.currentTimeMillis()), start.get(Calendar.YEAR))).toList()
    }
    // The month's length is worked out again on each recomposition from the two wheels: year 2024
    // with month 1 (February) gives 29.
    val dayCount = Calendar.getInstance().apply {
        clear()
        set(yearState.year, monthState.month, 1)
    }.getActualMaximum(Calendar.DAY_OF_MONTH)
    // The day list is rebuilt only when the month's length changes.
    val days = remember(dayCount) { (1..dayCount).toList() }

    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        YearWheelView(modifier = Modifier.weight(1f), list = years, state = yearState)
        MonthWheelView(modifier = Modifier.weight(1f), state = monthState)
        CountWheelView(modifier = Modifier.weight(1f), countWheelState = dayState, rows = days) { index, day ->
            CountItem(text = i(day.toString() + "日"), isSelect = index == dayState.state)
        }
        CountWheelView(modifier = Modifier.weight(1f), countWheelState = hourState, rows = (0..23).toList()) { index, hour ->
            CountItem(text = i(hour.toString() + "时"), isSelect = index == hourState.state)
        }
        CountWheelView(modifier = Modifier.weight(1f), countWheelState = minuteState, rows = (0..59).toList()) { index, minute ->
            CountItem(text = i(minute.toString() + "分"), isSelect = index == minuteState.state)
        }
    }

    // The effect runs once per state. snapshotFlow emits the five positions whenever any of them
    // changes, and each emission rewrites currentTime.
    LaunchedEffect(state) {
        snapshotFlow {
            listOf(yearState.year, monthState.month, dayState.state, hourState.state, minuteState.state)
        }.collect { (year, month, dayIndex, hour, minute) ->
            state.currentTime = Calendar.getInstance().apply {
                // Seconds and milliseconds carry over from the current time. The day is set to 1
                // before the year and month so that the date can't roll over: from 31 January, a
                // move to February would otherwise land in March. The day is then clamped to the
                // month's end, so index 30 in February 2023 gives the 28th.
                timeInMillis = state.currentTime
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, minOf(dayIndex + 1, getActualMaximum(Calendar.DAY_OF_MONTH)))
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }.timeInMillis
        }
    }
}
