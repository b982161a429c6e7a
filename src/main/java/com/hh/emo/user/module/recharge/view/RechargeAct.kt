/*
 * Opens the routed screen "user/recharge". It draws edge to edge and renders
 * RechargeComposables.scaffoldContent, with RechargeViewModel as its view model type.
 */
package com.hh.emo.user.module.recharge.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.recharge2.RechargeComposables
import app.recharge2.RechargeViewModel
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.support.ktx.d_2
import ui.base.BaseActivity

@d_2("videoCall")
@RouterAnno(hostAndPath = "user/recharge")
class RechargeAct : BaseActivity<RechargeViewModel>() {

    /**
     * Returns the class that matches the generic argument, so the type declared on BaseActivity
     * and the type reported here stay the same.
     */
    override fun getViewModelClass(): Class<RechargeViewModel> {
        return RechargeViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        // With a transparent status bar and decor fitting turned off, content draws behind the
        // system bars, so the composable has to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The page action is empty because this screen seeds nothing into its view model.
        ContentSetter.setPageAction(this) {}
        setContent(content = RechargeComposables.scaffoldContent)
    }

}
