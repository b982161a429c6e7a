/*
 * Shows the VIP screen at route "user/vip" and draws VipPageComposables.vipFooterLambda. Its view
 * model type is CommonUseCaseDelegate, not a screen-specific class. The status bar is made
 * transparent, and then its light mode is switched off.
 */
package com.hh.emo.user.module.vip.view



import app.service.ContentSetter
import androidx.activity.compose.setContent
import android.os.Bundle
import statusbar.StatusBarHelper
import app.recharge.CommonUseCaseDelegate
import app.recharge.VipPageComposables
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/vip")
class VipAct : BaseActivity<CommonUseCaseDelegate>() {

    override fun getViewModelClass() = CommonUseCaseDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setStatusBarLightMode(window, false)
        ContentSetter.setPageAction(this) {
        }
        setContent(content = VipPageComposables.vipFooterLambda)
    }

}
