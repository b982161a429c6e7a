/*
 * Shows the gift list under "user/giftList", using gift.screen.GiftViewModel, a different class
 * from the GiftViewModel types imported by the other gift activities. It reads no route arguments,
 * so an empty object goes to ContentSetter.setPageAction before
 * GiftScreenComposables.screenContent becomes the content.
 */
package com.hh.emo.user.module.gift_list.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import gift.screen.GiftScreenComposables
import gift.screen.GiftViewModel
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/giftList")
class GiftListAct : BaseActivity<GiftViewModel>() {

    override fun getViewModelClass(): Class<GiftViewModel> {
        return GiftViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this, GiftListNoopAction)
        setContent(content = GiftScreenComposables.screenContent)
    }

    private object GiftListNoopAction : () -> Unit {
        override fun invoke() {
        }
    }
}
