/*
 * Routes user/phoneBind to an activity that reads an authId route attribute. It hands that value
 * to LoginViewModelDelegate along with LoginMode.BindPhone, then shows
 * LoginComposables.LoginCheckCodeContent.
 */
package com.hh.emo.user.module.phone_bind.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.ui.login.LoginComposables
import app.ui.login.LoginViewModelDelegate
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.support.ktx.d_2
import statusbar.StatusBarHelper
import login.usecase.LoginMode
import ui.base.BaseActivity

@d_2("login")
@RouterAnno(hostAndPath = "user/phoneBind")
class PhoneBindAct : BaseActivity<LoginViewModelDelegate>() {

    @JvmField
    @AttrValueAutowiredAnno("authId")
    var authId: String? = null

    override fun getViewModelClass(): Class<LoginViewModelDelegate> {
        return LoginViewModelDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        // Both !! throw NullPointerException if the view model or authId is null, so reaching this
        // screen without authId fails inside this action.
        ContentSetter.setPageAction(this) {
            val vm = viewModel!!
            vm.bindTokenState.value = authId!!
            vm.pageState.value = LoginMode.BindPhone
        }
        setContent(content = LoginComposables.LoginCheckCodeContent)
    }

}
