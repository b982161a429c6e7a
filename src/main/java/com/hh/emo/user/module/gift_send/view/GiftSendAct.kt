/*
 * Opens a gift-sending screen that is entered through BottomSlideInAnimInterceptor and leaves with
 * R.anim.bottom_out. The page action copies its three autowired route fields into the app.gift.ui
 * GiftViewModel delegate as roomId, sessionId and receiverId. ComposableSingletons.floatingSlot is
 * then set as content.
 */
package com.hh.emo.user.module.gift_send.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.service.ContentSetter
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

@RouterAnno(
    hostAndPath = "user/giftSend",
    interceptors = [BottomSlideInAnimInterceptor::class]
)
@d_2("videoCall")
class GiftSendAct : BaseActivity<GiftViewModel>() {

    @JvmField
    @AttrValueAutowiredAnno("scene")
    var scene: String? = null

    /**
     * The page action copies this into delegate.sessionId rather than into any room field.
     */
    @JvmField
    @AttrValueAutowiredAnno("chatRoomId")
    var chatRoomId: String? = null

    @JvmField
    @AttrValueAutowiredAnno("targetUserId")
    var targetUserId: String? = null

    override fun getViewModelClass(): Class<GiftViewModel> {
        return GiftViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        // scene and chatRoomId may be missing and are then passed on as empty. Only targetUserId
        // is required, and !! throws if the route lacks it. Note that scene feeds roomId.
        ContentSetter.setPageAction(this) {
            viewModel!!.delegate.roomId.value = scene.orEmpty()
            viewModel!!.delegate.sessionId.value = chatRoomId.orEmpty()
            viewModel!!.delegate.receiverId.value = targetUserId!!
        }
        setContent(content = ComposableSingletons.floatingSlot)
    }

    override fun finish() {
        super.finish()
        // This call comes right after super.finish so the exit animation applies to this closing.
        // The 0 leaves the activity beneath without an enter animation.
        overridePendingTransition(0, R.anim.bottom_out)
    }

}
