/*
 * Routes user/protocolAgreement through AlphaInAnimInterceptor to an activity backed by
 * LoginViewModel, showing ComposableSingletons.contentLambda3 from app.login. Its finish plays
 * R.anim.alpha_out, matching the pay method screen.
 */
package com.hh.emo.user.module.protocol_agreement.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.login.ComposableSingletons
import app.login.LoginViewModel
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import statusbar.StatusBarHelper
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/protocolAgreement", interceptors = [AlphaInAnimInterceptor::class])
class ProtocolAgreementAct : BaseActivity<LoginViewModel>() {

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    /**
     * Called right after super.finish so the transition applies to this close: the revealed screen
     * gets no enter animation, and this one leaves with alpha_out.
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
        setContent(content = ComposableSingletons.contentLambda3)
    }
}
