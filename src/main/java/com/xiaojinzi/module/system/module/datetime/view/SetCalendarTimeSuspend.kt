/*
 * Stores the picked time in the activity's calendar, which confirm reads later.
 */
package com.xiaojinzi.module.system.module.datetime.view

internal suspend fun SetCalendarTimeSuspend(
    act: DateTimePickerAct,
    timeMillis: Long
) {
    act.calendar.timeInMillis = timeMillis
}
