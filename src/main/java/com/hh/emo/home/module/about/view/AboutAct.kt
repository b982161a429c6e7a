package com.hh.emo.home.module.about.view

import app.about.AboutPageComposables
import about.CommonUseCaseDelegate
import activity.ActivityExtensions
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import statusbar.StatusBarHelper
import util.setTransparentStatusBar

@RouterAnno(hostAndPath = "home/about")
class AboutAct : BaseActivity<CommonUseCaseDelegate>() {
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
        // The provider does nothing; the page itself comes from the composable set next.
        ContentSetter.setContent(this, AboutActUnitProvider)
        ActivityExtensions.setComposeContent(this, AboutPageComposables.dialogContent)
    }
}
