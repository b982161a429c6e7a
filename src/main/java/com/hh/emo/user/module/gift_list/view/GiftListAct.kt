package com.hh.emo.user.module.gift_list.view

import android.os.Bundle
import app.service.setContent
import b.setComposableContent
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import h3.StatusBarHelper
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
        setContent(GiftListNoopAction)
        setComposableContent(GiftScreenComposables.screenContent)
    }

    /**
     * This action does nothing when invoked. The gift list takes no route arguments, so no
     * view-model state is set before the content.
     */
    private object GiftListNoopAction : () -> Unit {
        override fun invoke() {
        }
    }
}
