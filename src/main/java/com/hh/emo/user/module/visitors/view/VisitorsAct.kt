package com.hh.emo.user.module.visitors.view



import app.service.ContentSetter
import androidx.activity.compose.setContent
import android.os.Bundle
import statusbar.StatusBarHelper
import app.lock.VisitorViewModel
import app.lock.contentLambda3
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
     * from contentLambda3.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setStatusBarLightMode(window, false)
        ContentSetter.setPageAction(this) {
        }
        setContent(content = contentLambda3)
    }
}
