/*
 * Activity opened at the route system/dateTimePicker that shows the picker as a bottom sheet. It
 * reads an optional starting time, keeps the current selection in a Calendar, and returns that
 * time when the user confirms. Closing fades out with a custom animation.
 */
package com.xiaojinzi.module.system.module.datetime.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.loading.BaseComponentActivity
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.support.ParameterSupport
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import app.mvvm.BaseViewModel
import theme.AppTheme
import java.util.Calendar

@RouterAnno(
    hostAndPath = "system/dateTimePicker",
    interceptors = [
        AlphaInAnimInterceptor::class,
    ],
)
class DateTimePickerAct : BaseComponentActivity<BaseViewModel>() {

    /**
     * Built on first read, which happens when DateTimeScreenLambda seeds the wheel state; with no
     * dateTime extra it starts at the current time.
     */
    internal val calendar: Calendar by lazy {
        val time = ParameterSupport.getLong(intent, "dateTime") ?: System.currentTimeMillis()
        Calendar.getInstance().apply {
            this.timeInMillis = time
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing animation uses no enter animation and alpha_out
        // as the exit animation.
        overridePendingTransition(
            0,
            R.anim.alpha_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(
            window,
            false,
        )
        setContent {
            AppTheme.Content {
                DateTimeScreenLambda(act = this@DateTimePickerAct)
            }
        }
    }


}
