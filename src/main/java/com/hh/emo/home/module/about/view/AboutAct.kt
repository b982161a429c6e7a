/*
 * Shows the about page at route "home/about". After base creation it makes the status bar
 * transparent and turns light status bar mode off. It then registers a no-op page action with
 * ContentSetter and renders the Compose content from AboutPageComposables.dialogContent.
 */
package com.hh.emo.home.module.about.view

import androidx.activity.compose.setContent
import app.about.AboutPageComposables
import app.about.CommonUseCaseDelegate
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "home/about")
class AboutAct : BaseActivity<CommonUseCaseDelegate>() {
    /**
     * Gives ContentSetter an action that does nothing, since this page has no setup to run.
     */
    private object AboutActUnitProvider : (() -> Unit){
        override fun invoke() = Unit
    }

    override fun getViewModelClass(): Class<CommonUseCaseDelegate> {
        return CommonUseCaseDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this, AboutActUnitProvider)
        setContent(content = AboutPageComposables.dialogContent)
    }
}
