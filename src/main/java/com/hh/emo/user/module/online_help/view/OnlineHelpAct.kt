/*
 * Routes user/onlineHelp to an activity backed by FaqViewModel whose screen is the
 * FaqComposables.pageSlot composable.
 */
package com.hh.emo.user.module.online_help.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import help.FaqComposables
import help.FaqViewModel
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/onlineHelp")

class OnlineHelpAct : BaseActivity<FaqViewModel>() {
    override fun getViewModelClass(): Class<FaqViewModel> {
        return FaqViewModel::class.java
    }


    /**
     * Follows the same order as the other user screens here: status bar calls first, then an empty
     * page action, then FaqComposables.pageSlot set as the Compose content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {
        }
        setContent(content = FaqComposables.pageSlot)
    }
}
