package com.hh.emo.user.module.visitors.view

import android.os.Bundle
import app.extensions.setComposeContent
import app.helper.StatusBarHelper
import app.lock.VisitorViewModel
import app.lock.VisitorsComposables
import app.service.setContentWith
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

/**
 * Opened through router path "user/visitors" and backed by VisitorViewModel.
 */
@RouterAnno(hostAndPath = "user/visitors")
class VisitorsAct : BaseActivity<VisitorViewModel>() {

    override fun getViewModelClass() = VisitorViewModel::class.java

    /**
     * The status bar is made transparent, then light mode is switched off. The screen body comes
     * from VisitorsComposables.contentLambda3.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(window)
        StatusBarHelper.setStatusBarLightMode(window, false)
        setContentWith{
        }
        setComposeContent(VisitorsComposables.contentLambda3)
    }
}
