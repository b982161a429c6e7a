/*
 * Routed page at user/brabeTia, backed by the plain CommonBaseViewModel. On creation it makes the
 * status bar transparent, turns light status-bar mode off and installs an empty back handler. It
 * then hands rendering to BrabeTiaPageView through ContentSetter.
 */
package com.hh.emo.user.module.account_cancellation.view

import app.common.usecase3.CommonBaseViewModel
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import service.setBackHandler
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/brabeTia")
class BrabeTiaAct : BaseActivity<CommonBaseViewModel>() {

    override fun getViewModelClass(): Class<CommonBaseViewModel> = CommonBaseViewModel::class.java
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        setBackHandler {}
        ContentSetter.setContent(activity = this) {
            BrabeTiaPageView()
        }
    }

}
