/*
 * Copies the date wheel's selection into the activity's Calendar: snapshotFlow re-reads
 * currentTime after each snapshot change, and each emitted value is written through
 * SetCalendarTimeSuspend.
 */
package com.xiaojinzi.module.system.module.datetime.view

import androidx.compose.runtime.snapshotFlow
import ui.datewheel.DateTimeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun CollectDateTimeSuspend(
    scope: CoroutineScope,
    dateTimeState: DateTimeState,
    act: DateTimePickerAct,
) {
    // The collection runs in the caller's scope, so it stops when that scope is cancelled.
    snapshotFlow(DateTimeStateSource(dateTimeState))
        .onEach { SetCalendarTimeSuspend(act, it) }
        .launchIn(scope)
}
