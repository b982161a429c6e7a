/*
 * Routed say-hello selection sheet that opens through AlphaInAnimInterceptor and closes with the
 * alpha_out animation. onCreate configures the status bar, registers an empty page action and
 * shows the bottom content from PreviewComponents.
 */
package com.hh.emo.chat.module.say_hello_select1.view



import app.service.ContentSetter
import androidx.activity.compose.setContent
import android.os.Bundle
import app.util2.setTransparentStatusBar
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import statusbar.StatusBarHelper
import app.preview.SayHelloPresenterDelegate
import app.preview.PreviewComponents
import ui.base.BaseActivity

@RouterAnno(
    hostAndPath = "chat/sayHelloSelect1",
    interceptors = [AlphaInAnimInterceptor::class]
)
class SayHelloSelect1Act : BaseActivity<SayHelloPresenterDelegate>() {

    override fun getViewModelClass(): Class<SayHelloPresenterDelegate> = SayHelloPresenterDelegate::class.java

    /**
     * overridePendingTransition runs after super.finish() so that it applies to this exit. An
     * enter animation of 0 means none, while alpha_out plays on this activity as it leaves.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {}
        setContent(content = PreviewComponents.bottomContent)
    }
}
