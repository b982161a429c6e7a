/*
 * Contract for a clock source: a timestamp that the picker flow reads and replaces, alongside
 * separate observable calendar fields from year down to millisecond.
 */
package develop.datetime

import android.content.Context
import com.xiaojinzi.support.ktx.a0_2
import mq.g_2

interface DateTimeService {

    /**
     * This is the only member the picker coroutine reads and assigns. Its fallback of
     * System.currentTimeMillis implies a millisecond timestamp.
     */
    val timeStampObservableDTO: a0_2<Long>

    val yearObservableDTO: g_2<Int>

    val monthObservableDTO: g_2<Int>

    val dayOfMonthObservableDTO: g_2<Int>

    val dayOfYearObservableDTO: g_2<Int>

    val dayOfWeekObservableDTO: g_2<Int>

    val dayOfWeekInMonthObservableDTO: g_2<Int>

    val hourObservableDTO: g_2<Int>

    val minuteObservableDTO: g_2<Int>

    val secondObservableDTO: g_2<Int>

    val millisecondObservableDTO: g_2<Int>

    /**
     * 这个值跟 [hourObservableDTO] 有不同之处,这个值用于 24 小时格式显示使用,
     * 而上面那个是使用 12 小时格式显示的.
     */
    val hourOfDayObservableDTO: g_2<Int>

    /**
     * 跳转到时间选择的界面
     */
    fun Context.toChooseDateTime()

}
