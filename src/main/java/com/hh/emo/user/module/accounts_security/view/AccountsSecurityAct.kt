/*
 * Routed page at user/accountsSecurity whose view model is CommonUseCaseDelegate. On creation it
 * makes the status bar transparent, turns light status-bar mode off and installs an empty back
 * handler. It then renders AccountsSecurityPageView through ContentSetter.
 */
package com.hh.emo.user.module.accounts_security.view

import app.account.CommonUseCaseDelegate
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import service.setBackHandler
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/accountsSecurity")
class AccountsSecurityAct : BaseActivity<CommonUseCaseDelegate>() {

    override fun getViewModelClass(): Class<CommonUseCaseDelegate> = CommonUseCaseDelegate::class.java
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        setBackHandler {}
        ContentSetter.setContent(activity = this) {
            AccountsSecurityPageView()
        }
    }

}
