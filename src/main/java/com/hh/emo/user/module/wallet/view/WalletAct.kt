/*
 * Shows the wallet screen at route "user/Wallet", spelled with a capital W, using
 * UserBalanceViewModel. It draws CommonContentSingletons.dialogComposable as the page content. The
 * status bar is first made transparent and then its light mode is switched off.
 */
package com.hh.emo.user.module.wallet.view



import app.service.ContentSetter
import androidx.activity.compose.setContent
import android.os.Bundle
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar
import ok.CommonContentSingletons
import ok.UserBalanceViewModel
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/Wallet")
class WalletAct : BaseActivity<UserBalanceViewModel>() {

    override fun getViewModelClass() = UserBalanceViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setStatusBarLightMode(window, false)
        ContentSetter.setPageAction(this) {

        }
        setContent(content = CommonContentSingletons.dialogComposable)
    }
}
