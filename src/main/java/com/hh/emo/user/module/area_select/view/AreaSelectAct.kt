/*
 * Shows the area selection screen with an AreaSelectDelegate view model and
 * AreaSelectComposables.previewContentC as Compose content. The route passes through
 * AlphaInAnimInterceptor, and finish swaps in an alpha fade-out.
 */
package com.hh.emo.user.module.area_select.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.area.select.AreaSelectComposables
import app.area.select.AreaSelectDelegate
import ui.base.BaseActivity
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

/**
 * 选择区域
 */
@RouterAnno(hostAndPath = "user/areaSelect", interceptors = [AlphaInAnimInterceptor::class])
class AreaSelectAct : BaseActivity<AreaSelectDelegate>() {
    override fun getViewModelClass(): Class<AreaSelectDelegate> = AreaSelectDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        // Decor fitting is off so content can draw behind the transparent status bar.
        StatusBarHelper.setDecorFitsSystemWindows(this.window, false)
        ContentSetter.setPageAction(this) {}
        setContent(content = AreaSelectComposables.previewContentC)
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish so it replaces the closing transition: 0 gives the
        // screen underneath no enter animation, and R.anim.alpha_out plays on this one.
        overridePendingTransition(0, R.anim.alpha_out)
    }
}
