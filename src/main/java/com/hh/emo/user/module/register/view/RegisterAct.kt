/*
 * Opens the routed screen "user/register", which reuses LoginViewModelDelegate. The page action
 * switches that view model into LoginMode.Register, and then RegisterComposables.buttonContent is
 * shown.
 */
package com.hh.emo.user.module.register.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.common.usecase2.RegisterComposables
import app.service.ContentSetter
import app.ui.login.LoginViewModelDelegate
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.support.ktx.d_2
import login.usecase.LoginMode
import ui.base.BaseActivity

@d_2("login")
@RouterAnno(hostAndPath = "user/register")
class RegisterAct : BaseActivity<LoginViewModelDelegate>() {

    override fun getViewModelClass(): Class<LoginViewModelDelegate> {
        return LoginViewModelDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The view model is shared with login, so this block selects register mode. If the view
        // model is still null when the block runs, viewModel!! throws.
        ContentSetter.setPageAction(this) {
            viewModel!!.pageState.value = LoginMode.Register
        }
        setContent(content = RegisterComposables.buttonContent)
    }

}
