/*
 * Opens the login screen at route user/combineLogin, which is also annotated with d_2 using the
 * strings login and loginStart. It styles the status bar like the other user screens, but passes
 * CombineLoginComposables.privacyLambda straight to setContent with no ContentSetter page action
 * first.
 */
package com.hh.emo.user.module.combine_login.view

import androidx.activity.compose.setContent

import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.support.ktx.d_2
import app.login.ui.CombineLoginComposables
import app.login.ui.CombineLoginViewModel
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@d_2("login","loginStart")
@RouterAnno(hostAndPath = "user/combineLogin")
class CombineLoginAct:BaseActivity<CombineLoginViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        setContent(content = CombineLoginComposables.privacyLambda)
    }

    /**
     * The signature forces this to match the CombineLoginViewModel type argument.
     */
    override fun getViewModelClass(): Class<CombineLoginViewModel> {
        return CombineLoginViewModel::class.java
    }
}
