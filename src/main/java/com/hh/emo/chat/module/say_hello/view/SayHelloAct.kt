/*
 * Routed say-hello screen that configures the status bar, registers an empty page action and shows
 * the preview dialog content. Its cleanup runs in onDestroy.
 */
package com.hh.emo.chat.module.say_hello.view



import app.service.ContentSetter
import androidx.activity.compose.setContent
import app.service.AudioPlayer
import android.os.Bundle
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.s_2
import app.audition.SayHelloViewModel
import app.audition.PreviewComposables
import statusbar.StatusBarHelper
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "chat/sayHello")
class SayHelloAct : BaseActivity<SayHelloViewModel>() {

    override fun getViewModelClass(): Class<SayHelloViewModel> = SayHelloViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {}
        setContent(content = PreviewComposables.dialogContent)
    }

    /**
     * After the base teardown, this stops the shared AudioPlayer service, passing null, so that a
     * clip that is still playing does not continue once the page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.requiredGet(AudioPlayer::class.java).stop(null)
        s_2.b.g("EmoSayHelloRefreshEvent")
    }
}
