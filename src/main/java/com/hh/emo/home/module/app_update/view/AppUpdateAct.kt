/*
 * Shows the app update screen at route "home/appUpdate" with a fade-out on finish. The router
 * fills updateInfo from the "data" attribute. The page action registered in onCreate pushes that
 * value into the view model's appUpdateResult, where the Compose content set right after can read
 * it.
 */
package com.hh.emo.home.module.app_update.view

import androidx.activity.compose.setContent
import android.os.Bundle
import ui.screen.ComposableSingletons
import ui.screen.DelegatingViewModel
import ui.base.BaseActivity
import com.hh.emo.R
import com.hh.emo.lib.res.main.AppUpdateResDto
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "home/appUpdate", interceptors = [AlphaInAnimInterceptor::class])
class AppUpdateAct :
    BaseActivity<DelegatingViewModel>() {
    /**
     * JvmField exposes this as a plain field for the router's autowiring.
     */
    @JvmField
    @AttrValueAutowiredAnno("data")
    var updateInfo: AppUpdateResDto? = null

    override fun getViewModelClass(): Class<DelegatingViewModel> {
        return DelegatingViewModel::class.java
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {
            // Throws if the view model is not yet created or no "data" attribute was supplied.
            viewModel!!.appUpdateResult().setValue(updateInfo!!)
        }
        setContent(content = ComposableSingletons.footerComposable)
    }

    // Back presses are ignored.
    override fun onBackPressed() {
    }
}
