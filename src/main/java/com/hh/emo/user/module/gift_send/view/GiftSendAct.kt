package com.hh.emo.user.module.gift_send.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.util2.setTransparentStatusBar
import com.hh.emo.R
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.BottomSlideInAnimInterceptor
import com.xiaojinzi.support.ktx.d_2
import statusbar.StatusBarHelper
import app.gift.ui.ComposableSingletons
import app.gift.ui.GiftViewModel
import ui.base.BaseActivity

/**
 * The screen enters with a bottom slide-in, and finish() pairs it with bottom_out.
 */
@RouterAnno(
    hostAndPath = "user/giftSend",
    interceptors = [BottomSlideInAnimInterceptor::class]
)
@d_2("videoCall")
class GiftSendAct : BaseActivity<GiftViewModel>() {

    @AttrValueAutowiredAnno("scene")
    var scene: String? = null

    @AttrValueAutowiredAnno("chatRoomId")
    var chatRoomId: String? = null

    @AttrValueAutowiredAnno("targetUserId")
    var targetUserId: String? = null

    override fun getViewModelClass(): Class<GiftViewModel> {
        return GiftViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        // scene and chatRoomId may be null and are passed through as they are. Only targetUserId
        // is required, and !! throws if the route lacks it. Note that scene feeds roomId.
        setContent {
            viewModel!!.delegate.roomId.value = scene
            viewModel!!.delegate.sessionId.value = chatRoomId
            viewModel!!.delegate.receiverId.value = targetUserId!!
        }
        setContent(content = ComposableSingletons.floatingSlot)
    }

    /**
     * The exit animation is set right after super.finish(). The 0 means the screen below gets no
     * enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.bottom_out)
    }

}
