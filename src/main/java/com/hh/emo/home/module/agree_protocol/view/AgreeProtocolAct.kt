/*
 * Shows the protocol-agreement dialog at route "user/protocolAgreeDialog". AlphaInAnimInterceptor
 * runs on the way in, and the finish override fades the page out. onCreate makes the status bar
 * transparent with light mode off, and registers a no-op page action. It then sets the Compose
 * content to PrivacyLambdas.bottomLambda through ActivityExtensions.
 */
package com.hh.emo.home.module.agree_protocol.view

import activity.ActivityExtensions
import android.os.Bundle
import ui.base.BaseActivity
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import app.service.ContentSetter
import app.privacy.CommonUseCaseDelegate
import app.privacy.PrivacyLambdas
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/protocolAgreeDialog", interceptors = [AlphaInAnimInterceptor::class])
class AgreeProtocolAct : BaseActivity<CommonUseCaseDelegate>() {

    private object AgreeProtocolActUnitProvider : (() -> Unit){
        override fun invoke() = Unit
    }
    override fun getViewModelClass(): Class<CommonUseCaseDelegate> {
        return CommonUseCaseDelegate::class.java
    }

    override fun finish() {
        super.finish()
        // Passing 0 as the enter animation means only the leaving page animates, using alpha_out.
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this, AgreeProtocolActUnitProvider)
        ActivityExtensions.setComposeContent(this, PrivacyLambdas.bottomLambda)
    }
}
