/*
 * Opens the routed screen "user/recharge1" with AlphaInAnimInterceptor attached to the route. It
 * fades out with R.anim.alpha_out on finish and renders RechargeComposables.rechargeDialog, using
 * RechargeUseCaseDelegate as the view model type.
 */
package com.hh.emo.user.module.recharge1.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.commonbase.usecase.RechargeComposables
import app.commonbase.usecase.RechargeUseCaseDelegate
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import com.xiaojinzi.support.ktx.d_2
import ui.base.BaseActivity

@d_2("videoCall")
@RouterAnno(
    hostAndPath = "user/recharge1",
    interceptors = [AlphaInAnimInterceptor::class]
)
class Recharge1Act : BaseActivity<RechargeUseCaseDelegate>() {

    override fun getViewModelClass(): Class<RechargeUseCaseDelegate> {
        return RechargeUseCaseDelegate::class.java
    }

    /**
     * The transition is overridden right after super.finish() so it applies to this closing. An
     * enter animation of 0 leaves the screen underneath unanimated while this one fades.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Nothing is seeded here, and the dialog composable works only from the view model's own
        // state.
        ContentSetter.setPageAction(this) {}
        setContent(content = RechargeComposables.rechargeDialog)
    }

}
