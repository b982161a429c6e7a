/*
 * Shows the recommended users screen at route "user/userRecommended". It uses ContactViewModel as
 * its view model and draws PreviewComposables.dialogContent. The status bar is set up the same way
 * as on the other user screens, and the page action does no work of its own.
 */
package com.hh.emo.user.module.user_recommended.view



import app.service.ContentSetter
import androidx.activity.compose.setContent
import android.os.Bundle
import app.chat2.ContactViewModel
import app.chat2.PreviewComposables
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

@RouterAnno(
    hostAndPath = "user/userRecommended"
)
class UserRecommendedAct : BaseActivity<ContactViewModel>() {

    override fun getViewModelClass() = ContactViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setStatusBarLightMode(window, false)
        ContentSetter.setPageAction(this) {

        }
        setContent(content = PreviewComposables.dialogContent)
    }

}
