/*
 * Routes user/payWaySelect through AlphaInAnimInterceptor to an activity backed by
 * PayViewModelWrapper that shows ComposableSingletons.previewContent3. Closing the activity plays
 * R.anim.alpha_out as its exit transition.
 */
package com.hh.emo.user.module.pay_way_select.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.pay.ui.ComposableSingletons
import app.pay.ui.PayViewModelWrapper
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import statusbar.StatusBarHelper
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/payWaySelect", interceptors = [AlphaInAnimInterceptor::class])
class PayWaySelectAct : BaseActivity<PayViewModelWrapper>() {

    override fun getViewModelClass(): Class<PayViewModelWrapper> {
        return PayViewModelWrapper::class.java
    }

    /**
     * overridePendingTransition must come right after super.finish to apply to this close. The 0
     * gives the screen beneath no enter animation, and alpha_out animates this one away.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.alpha_out)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {
        }
        setContent(content = ComposableSingletons.previewContent3)
    }
}
