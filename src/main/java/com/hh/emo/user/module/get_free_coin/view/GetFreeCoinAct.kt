/*
 * Shows a confirm-dialog Compose screen under "user/getFreeCoin", backed by
 * ConfirmDialogUseCaseImpl as its view model. The route is entered through AlphaInAnimInterceptor,
 * and finish pairs it with R.anim.alpha_out on the way out. With no route arguments, onCreate
 * hands an empty action to ContentSetter.setPageAction, then sets DialogLambda as content.
 */
package com.hh.emo.user.module.get_free_coin.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.util2.setTransparentStatusBar
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import app.service.ContentSetter
import app.ui.dialog.DialogLambda
import app.ui.dialog.ConfirmDialogUseCaseImpl
import statusbar.StatusBarHelper
import ui.base.BaseActivity

@RouterAnno(
    hostAndPath = "user/getFreeCoin",
    interceptors = [AlphaInAnimInterceptor::class]
)
class GetFreeCoinAct : BaseActivity<ConfirmDialogUseCaseImpl>() {

    override fun getViewModelClass(): Class<ConfirmDialogUseCaseImpl> {
        return ConfirmDialogUseCaseImpl::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this, GetFreeCoinNoopAction)
        setContent { DialogLambda() }
    }

    private object GetFreeCoinNoopAction : () -> Unit {
        override fun invoke() {}
    }

    override fun finish() {
        super.finish()
        // This call must follow super.finish so the exit animation applies to this closing. The 0
        // gives the activity beneath no enter animation.
        overridePendingTransition(0, R.anim.alpha_out)
    }

}
