/*
 * Opens the "system/dateTimePicker" route seeded with the current timestamp, suspends until a
 * result arrives, then stores the chosen time.
 */
package develop.datetime

import android.content.Context
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.intentAwait

suspend fun DateTimeService.toChooseDateTimeCoroutine(context: Context) {
    // If the result lacks a "dateTime" extra, the current system time is used instead.
    val newDateTime = Router.with(context)
        .hostAndPath("system/dateTimePicker")
        .putLong("dateTime", timeStampObservableDTO.value)
        .requestCodeRandom()
        .intentAwait()
        .getLongExtra("dateTime", System.currentTimeMillis())
    timeStampObservableDTO.value = newDateTime
}
