/*
 * Hosts the forgot-password route as a Compose screen with LoginViewModel as its view-model class.
 * onCreate makes the status bar transparent and hands ForgotPasswordNoopAction to
 * ContentSetter.setPageAction. Only after that does it set
 * AuthComposables.registerScreenComposable as content. The route declares no autowired fields, so
 * there are no arguments to copy into the view model.
 */
package com.hh.emo.user.module.forgot_password.view

import androidx.activity.compose.setContent
import android.os.Bundle
import base.usecase.AuthComposables
import base.usecase.LoginViewModel
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/forgetPassword")
class ForgotPasswordAct : BaseActivity<LoginViewModel>() {

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this, ForgotPasswordNoopAction)
        setContent(content = AuthComposables.registerScreenComposable)
    }

    /**
     * This is a stateless singleton handed to ContentSetter.setPageAction. Its invoke does nothing, so no
     * view-model state is seeded for this screen.
     */
    private object ForgotPasswordNoopAction : () -> Unit {
        override fun invoke() {
        }
    }

}
