/*
 * Shows the routed "system/menuSelect" screen as a Compose bottom menu sheet. The router fills
 * menuItems from the "data" attribute, and onCreate copies that list into the BottomMenuViewModel
 * before any content is set. Closing the screen runs a custom exit animation.
 */
package com.xiaojinzi.module.support.module.bottom_menu.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.loading.BaseComponentActivity
import bottommenu.BottomMenuComposables
import bottommenu.BottomMenuViewModel
import com.hh.emo.R
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import com.xiaojinzi.support.bean.StringItemDto
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "system/menuSelect",
    interceptors = [AlphaInAnimInterceptor::class]
)
class BottomMenuAct : BaseComponentActivity<BottomMenuViewModel>() {

    @JvmField
    @AttrValueAutowiredAnno("data")
    var menuItems: ArrayList<StringItemDto>? = null

    override fun finish() {
        super.finish()
        // Runs right after super.finish(): 0 means no enter animation for the screen beneath, and
        // R.anim.alpha_out animates this one out.
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun getViewModelClass(): Class<BottomMenuViewModel> =
        BottomMenuViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setDarkIcons(window, isDarkMode = false)
        // Hands the routed menu items to the view model
        // A missing "data" extra gives an empty menu rather than null.
        viewModel!!.stringItems.value = menuItems ?: emptyList()
        // The content is set after stringItems is written, so the sheet already has its items when
        // it first draws.
        setContent(content = BottomMenuComposables.BottomMenuSheetPreview)
    }

}
