/*
 * Compose screen at route user/bindingAlipay, backed by an AccountViewModel from
 * getViewModelClass. onCreate makes the status bar transparent, lets content draw behind it,
 * registers a page action through ContentSetter and shows DialogComposables.alertLambda.
 */
package com.hh.emo.user.module.binding_alipay.view

import androidx.activity.compose.setContent
import app.settings.account.AccountViewModel
import app.settings.account.DialogComposables
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/bindingAlipay")
class BindingAlipayAct :
    BaseActivity<AccountViewModel>() {
    override fun getViewModelClass(): Class<AccountViewModel> = AccountViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setDecorFitsSystemWindows(window, false)
        // The page action passed here is an empty lambda.
        ContentSetter.setPageAction(this) {}
        setContent(content = DialogComposables.alertLambda)
    }
}
