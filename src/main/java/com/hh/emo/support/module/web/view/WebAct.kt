/*
 * Hosts a general web page opened by route, taking a URL and a title-bar flag from the route's
 * attributes. Both are copied into the view model's state inside the page action. The shared web
 * view content then renders from that state.
 */
package com.hh.emo.support.module.web.view

import androidx.activity.compose.setContent
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.compose.AppComposables
import app.compose.ShowConfirmViewModelImpl
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import statusbar.StatusBarHelper

/**
 * 公共的 web view 界面
 */
@RouterAnno(
    hostAndPath = "emoSupport/web",
)
class WebAct : BaseActivity<ShowConfirmViewModelImpl>() {

    @JvmField
    @AttrValueAutowiredAnno(value = ["value", "url"])
    var url: String? = null

    /**
     * Stays true unless the route passes isShowTitleBar.
     */
    @JvmField
    @AttrValueAutowiredAnno("isShowTitleBar")
    var isShowTitleBar = true

    override fun getViewModelClass(): Class<ShowConfirmViewModelImpl> {
        return ShowConfirmViewModelImpl::class.java
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置透明的状态栏
        this.window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)

        ContentSetter.setPageAction(this) {
            // Read once so both writes go to the same view model; the !! throws if it is still
            // null.
            val currentViewModel = viewModel!!
            currentViewModel.showTitleBar.value = isShowTitleBar
            currentViewModel.url.value = url
        }
        setContent(content = {
                AppComposables.webViewContent()
            }
        )
    }

}
