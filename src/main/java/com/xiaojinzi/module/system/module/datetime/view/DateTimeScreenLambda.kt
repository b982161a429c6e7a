/*
 * Root composable of the picker: it creates the wheel state from the activity's calendar, starts
 * copying that state back into the calendar, and shows the panel in a BottomView.
 */
package com.xiaojinzi.module.system.module.datetime.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ui.datewheel.rememberDateTimeState
import widget.BottomView

@Composable
internal fun DateTimeScreenLambda(
    act: DateTimePickerAct
) {

    // 状态提升, 可以在其他地方下使用
    val dateTimeState = rememberDateTimeState(initDate = act.calendar.timeInMillis)

    // Keyed on dateTimeState, so collection starts once and is cancelled when this composable
    // leaves the screen.
    LaunchedEffect(
        key1 = dateTimeState,
        block = {
            CollectDateTimeSuspend(this, dateTimeState, act)
        }
    )

    BottomView(
        content = {
            DateTimeBottomContent(
                dateTimeState = dateTimeState,
                act = act
            )
        }
    )

}
