/*
 * Reads the wheel's currentTime, which snapshotFlow uses as its producer.
 */
package com.xiaojinzi.module.system.module.datetime.view

import ui.datewheel.DateTimeState

internal class DateTimeStateSource(
    private val dateTimeState: DateTimeState
) : Function0<Long> {
    override fun invoke(): Long {
        return dateTimeState.currentTime
    }

}
