package com.hh.emo.user.module.blacklist.view

import android.os.Bundle
import ui.base.BaseActivity
import blacklist2.BlacklistPreviews
import blacklist2.CommonUseCaseDelegate
import com.xiaojinzi.component.anno.RouterAnno
import content.ActivityExtensions
import app.service.ContentSetter
import systemui.StatusBarHelper
import util.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/blackList")
class BlacklistAct :
    BaseActivity<CommonUseCaseDelegate>() {
    override fun getViewModelClass(): Class<out CommonUseCaseDelegate> = CommonUseCaseDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar and window insets are set up before prepare and setContent, matching the
        // other screens.
        setTransparentStatusBar(this.window)
        StatusBarHelper.setDecorFitsSystemWindows(window, false)
        ContentSetter.prepare(this) {}
        ActivityExtensions.setContent(this, BlacklistPreviews.dialogPreview)
    }
}
