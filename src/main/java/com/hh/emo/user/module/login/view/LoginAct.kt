/*
 * Screen opened by the user/login route that takes an optional phone and a VerifyMode from the
 * route and passes them into LoginViewModelDelegate. Inside the page action it sets pageState to
 * LoginMode.Login directly, then emits the login type and the phone from a lifecycleScope
 * coroutine, because emit suspends.
 */
package com.hh.emo.user.module.login.view

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.service.ContentSetter
import app.ui.login.LoginComposables
import app.ui.login.LoginViewModelDelegate
import app.util2.setTransparentStatusBar
import b.h_2
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.support.ktx.d_2
import feedback.VerifyMode
import h3.m0_2
import kotlinx.coroutines.launch
import login.usecase.LoginMode
import ui.base.BaseActivity

@d_2("login")
@RouterAnno(hostAndPath = "user/login")
class LoginAct : BaseActivity<LoginViewModelDelegate>() {

    /**
     * Filled from the route attribute "phone". A null value becomes an empty string before it
     * reaches phoneInput.
     */
    @AttrValueAutowiredAnno("phone")
    @JvmField
    var phone: String? = null

    /**
     * @see VerifyMode
     */
    @AttrValueAutowiredAnno(
        "loginWay"
    )
    /**
     * Stays CHECK_CODE unless the route supplies "loginWay". Set through its setter, as
     * LoginAct_inject does.
     */
    var loginWay: VerifyMode = VerifyMode.CHECK_CODE


    override fun getViewModelClass(): Class<LoginViewModelDelegate> =
        LoginViewModelDelegate::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        m0_2.a(window, false)
        ContentSetter.setPageAction(this) {
            // Throws a NullPointerException if viewModel is still null when the page action runs.
            val loginViewModelDelegate: LoginViewModelDelegate = viewModel!!

            loginViewModelDelegate
                .pageState
                .value = LoginMode.Login

            // loginTypeState is emitted before phoneInput, and lifecycleScope ends both emits with
            // the activity.
            lifecycleScope.launch {
                loginViewModelDelegate
                    .loginTypeState.emit(
                        loginWay
                    )
                loginViewModelDelegate.phoneInput.emit(
                    phone ?: ""
                )
            }
        }
        h_2.a(this, LoginComposables.LoginCheckCodeContent)
    }


}
