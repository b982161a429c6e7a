/*
 * Keeps one timestamp holder, started at creation time, and derives every calendar-field flow by
 * mapping its values, so each new timestamp yields new values in all of them; the date-time
 * chooser runs as a coroutine.
 */
package com.xiaojinzi.module.base.service.develop

import android.content.Context
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import develop.datetime.DateTimeService
import develop.datetime.toChooseDateTimeCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * A time the developer can pick, and its calendar fields; it starts at the current time.
 */
@ServiceAnno(DateTimeService::class)
class CommonDevelopDateTimeServiceImpl : DateTimeService {

    override val timeStampObservableDTO: a0_2<Long> = h0_2.a(System.currentTimeMillis(), false)

    private fun field(field: Int): Flow<Int> = timeStampObservableDTO.map {
        // A fresh Calendar per value uses the default time zone and locale; MONTH is zero-based,
        // so a January timestamp emits 0.
        Calendar.getInstance().apply { timeInMillis = it }.get(field)
    }

    override val yearObservableDTO = field(Calendar.YEAR)
    override val monthObservableDTO = field(Calendar.MONTH)
    override val dayOfMonthObservableDTO = field(Calendar.DAY_OF_MONTH)
    override val dayOfYearObservableDTO = field(Calendar.DAY_OF_YEAR)
    override val dayOfWeekObservableDTO = field(Calendar.DAY_OF_WEEK)
    override val dayOfWeekInMonthObservableDTO = field(Calendar.DAY_OF_WEEK_IN_MONTH)
    /**
     * HOUR is the 12-hour field: at 15:30 it emits 3, while HOUR_OF_DAY below emits 15.
     */
    override val hourObservableDTO = field(Calendar.HOUR)
    override val minuteObservableDTO = field(Calendar.MINUTE)
    override val secondObservableDTO = field(Calendar.SECOND)
    override val millisecondObservableDTO = field(Calendar.MILLISECOND)
    override val hourOfDayObservableDTO = field(Calendar.HOUR_OF_DAY)

    override fun Context.toChooseDateTime() {
        // GlobalScope ties the chooser to no lifecycle: this returns at once and the coroutine
        // outlives the calling screen.
        GlobalScope.launch {
            toChooseDateTimeCoroutine(this@toChooseDateTime)
        }
    }

}
