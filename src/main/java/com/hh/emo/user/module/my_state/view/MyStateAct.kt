/*
 * Screen opened by the user/myState route that sets a transparent status bar and the window
 * setting, registers an empty page action, and passes myStateActContent to h_2.a, with
 * MyStateViewModel given through getViewModelClass.
 */
package com.hh.emo.user.module.my_state.view

import android.os.Bundle
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import b.h_2
import com.xiaojinzi.component.anno.RouterAnno
import h3.m0_2
import mystate.view.myStateActContent
import mystate.view.MyStateViewModel
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/myState")
class MyStateAct : BaseActivity<MyStateViewModel>() {


    override fun getViewModelClass(): Class<MyStateViewModel> =
        MyStateViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        m0_2.a(window, false)
        ContentSetter.setPageAction(this) {
        }



        h_2.a(this, myStateActContent)


    }

}
