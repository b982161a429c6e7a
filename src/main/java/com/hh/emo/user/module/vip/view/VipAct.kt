package com.hh.emo.user.module.vip.view

import android.os.Bundle
import app.extensions.setComposeContent
import app.helper.StatusBarHelper
import app.recharge.CommonUseCaseDelegate
import app.recharge.VipPageComposables
import app.service.setContentWith
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

/**
 * Opened through router path "user/vip". The view model type here is CommonUseCaseDelegate.
 */
@RouterAnno(hostAndPath = "user/vip")
class VipAct : BaseActivity<CommonUseCaseDelegate>() {

    override fun getViewModelClass() = CommonUseCaseDelegate::class.java

    /**
     * The status bar is made transparent, then light mode is switched off. The screen body comes
     * from VipPageComposables.vipFooterLambda.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(window)
        StatusBarHelper.setStatusBarLightMode(window, false)
        setContentWith{
        }
        setComposeContent(VipPageComposables.vipFooterLambda)
    }

}
