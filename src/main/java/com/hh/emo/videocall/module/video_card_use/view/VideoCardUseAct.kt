/*
 * Shows the experience card use dialog at the route "videoCall/experienceCardUse". It opens
 * through AlphaInAnimInterceptor and closes with the alpha_out animation. The router fills the
 * entry type from the "from" route attribute. On create, the status bar is made transparent with
 * light mode off. A page action then writes that entry type into the DialogViewModelDelegate
 * state, and ComposeSingletons.dialogPreviewThree becomes the content.
 */
package com.hh.emo.videocall.module.video_card_use.view

import androidx.activity.compose.setContent

import android.os.Bundle

import ui.base.BaseActivity
import com.hh.emo.R
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import app.dialog.host.ComposeSingletons
import app.dialog.host.DialogViewModelDelegate
import feedback.ChatEntryType
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "videoCall/experienceCardUse",
    interceptors = [AlphaInAnimInterceptor::class]
)
class VideoCardUseAct : BaseActivity<DialogViewModelDelegate>() {

    @JvmField
    @AttrValueAutowiredAnno("from")
    var from: ChatEntryType? = null

    override fun finish() {
        // The transition is overridden right after super.finish, so the closing uses no enter
        // animation and fades this screen out with alpha_out.
        super.finish()
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun getViewModelClass() = DialogViewModelDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setStatusBarLightMode(window, false)
        ContentSetter.setPageAction(this) {
            // The double bang throws if the route carried no "from" value.
            viewModel!!.getState().setValue(from!!)
        }
        setContent(content = ComposeSingletons.dialogPreviewThree)
    }
}
