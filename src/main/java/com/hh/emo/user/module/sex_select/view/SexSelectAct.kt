/*
 * Opens the routed screen "user/sexSelect". It draws edge to edge and renders
 * TipComposables.toastComposable, using TipViewModel as its view model type.
 */
package com.hh.emo.user.module.sex_select.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.service.ContentSetter
import app.usecase5.TipComposables
import app.usecase5.TipViewModel
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/sexSelect")
class SexSelectAct : BaseActivity<TipViewModel>() {

    override fun getViewModelClass(): Class<TipViewModel> {
        return TipViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // No route attributes are read, so the page action stays empty.
        ContentSetter.setPageAction(this) {}
        setContent(content = TipComposables.toastComposable)
    }

}
