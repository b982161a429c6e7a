/*
 * Compose screen at route user/blackList, backed by a CommonUseCaseDelegate view model from
 * getViewModelClass. onCreate sets a transparent status bar, turns off decor fitting so content
 * draws under it, and shows BlacklistPreviews.dialogPreview as content.
 */
package com.hh.emo.user.module.blacklist.view

import androidx.activity.compose.setContent
import android.os.Bundle
import ui.base.BaseActivity
import blacklist2.BlacklistPreviews
import blacklist2.CommonUseCaseDelegate
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/blackList")
class BlacklistAct :
    BaseActivity<CommonUseCaseDelegate>() {
    override fun getViewModelClass(): Class<CommonUseCaseDelegate> = CommonUseCaseDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setDecorFitsSystemWindows(window, false)
        // Registers this activity with ContentSetter, passing an empty page action.
        ContentSetter.setPageAction(this) {}
        setContent(content = BlacklistPreviews.dialogPreview)
    }
}
