/*
 * Screen opened by the user/myInvite route that sets a transparent status bar and the window
 * setting, registers an empty page action, and hands InviteComposables.placeholderLambda to h_2.a,
 * with InviteViewModelDelegate as its view model type.
 */
package com.hh.emo.user.module.my_invite.view

import android.os.Bundle
import app.invite2.InviteComposables
import app.invite2.InviteViewModelDelegate
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import b.h_2
import com.xiaojinzi.component.anno.RouterAnno
import h3.m0_2
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/myInvite")
class MyInviteAct : BaseActivity<InviteViewModelDelegate>() {

    override fun getViewModelClass(): Class<InviteViewModelDelegate> = InviteViewModelDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        m0_2.a(window, false)
        ContentSetter.setPageAction(this) {
        }

        h_2.a(this, InviteComposables.placeholderLambda)


    }


}
