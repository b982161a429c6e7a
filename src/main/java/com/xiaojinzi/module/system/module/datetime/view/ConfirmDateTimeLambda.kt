/*
 * Click action for the complete button: it hands the calendar's time in milliseconds back to the
 * caller, then closes the picker.
 */
package com.xiaojinzi.module.system.module.datetime.view

import android.app.Activity
import android.content.Intent

internal class ConfirmDateTimeLambda(
    private val act: DateTimePickerAct
) : Function0<Unit> {

    override fun invoke() {
        act.let {
            // The result goes out as RESULT_OK with the time under the extra dateTime, the same
            // key the activity reads its starting time from.
            it.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        "dateTime",
                        it.calendar.timeInMillis
                    )
                }
            )
            it.finish()
        }
    }

}
