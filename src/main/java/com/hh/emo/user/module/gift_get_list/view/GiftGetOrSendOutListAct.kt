/*
 * Opens the gift list for one user and one direction. giftType and targetUserId are filled from
 * the route attributes named in their annotations. The page action given to
 * ContentSetter.setPageAction copies them into the GiftViewModel delegate's requestState and
 * userIdState. ComposableSingletons.lambda3 is then set as content.
 */
package com.hh.emo.user.module.gift_get_list.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import gift.ui.ComposableSingletons
import gift.ui.GiftViewModel
import statusbar.StatusBarHelper
import app.service2.VideoCallDirection
import ui.base.BaseActivity

@RouterAnno(
    hostAndPath = "user/giftGetList",
)
class GiftGetOrSendOutListAct : BaseActivity<GiftViewModel>() {
    @JvmField
    @AttrValueAutowiredAnno("giftType")
    var giftType: VideoCallDirection? = null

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
        // Both route fields are required: if giftType or targetUserId was not supplied, !! throws
        // NullPointerException when this action runs, as it does for a null viewModel.
        ContentSetter.setPageAction(this) {
            viewModel!!.delegate.requestState.value = giftType!!
            viewModel!!.delegate.userIdState.value = targetUserId!!
        }
        setContent(content = ComposableSingletons.lambda3)
    }
}
