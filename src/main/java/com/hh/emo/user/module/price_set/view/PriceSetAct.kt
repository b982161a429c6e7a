/*
 * Routes user/setPrice to an activity that uses ChatViewModelDelegate as its view model and shows
 * CommonComposables.dialogComposable.
 */
package com.hh.emo.user.module.price_set.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.service.ContentSetter
import app.ui.ChatViewModelDelegate
import app.ui.CommonComposables
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/setPrice")
class PriceSetAct : BaseActivity<ChatViewModelDelegate>() {

    override fun getViewModelClass(): Class<ChatViewModelDelegate> {
        return ChatViewModelDelegate::class.java
    }

    /**
     * The page action lambda is empty here, so this screen adds no setup of its own before
     * CommonComposables.dialogComposable is set as content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {

        }
        setContent(content = CommonComposables.dialogComposable)
    }

}
