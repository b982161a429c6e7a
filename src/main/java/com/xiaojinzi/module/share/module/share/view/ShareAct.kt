/*
 * Shows the share sheet at route share/share, opened through AlphaInAnimInterceptor. The router
 * injects shareInfo, the page action copies it into ShareViewModel.shareInfo, and the screen body
 * comes from ShareComposables.shareSheetContent. Finishing plays a fade-out exit.
 */
package com.xiaojinzi.module.share.module.share.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.loading.BaseComponentActivity
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.hh.emo.R
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.lib.common.res.share.ViewShareInfoDto
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import share.ui.ShareComposables
import share.ui.ShareViewModel
import statusbar.StatusBarHelper

/**
 * 分享页面
 */
@RouterAnno(
    hostAndPath = "share/share",
    interceptors = [AlphaInAnimInterceptor::class],
)
class ShareAct : BaseComponentActivity<ShareViewModel>() {

    /**
     * Injected from the shareInfo route attribute; a route without it fails, because the page
     * action dereferences it with !!.
     */
    @JvmField
    @AttrValueAutowiredAnno("shareInfo")
    var shareInfo: ViewShareInfoDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {
            // 初始化分享内容
            viewModel!!.shareInfo.value = shareInfo!!
        }
        setContent(content = ShareComposables.shareSheetContent)
    }

    override fun finish() {
        super.finish()
        // No enter animation and alpha_out on exit, so the closing page fades away.
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun getViewModelClass(): Class<ShareViewModel> {
        return ShareViewModel::class.java
    }

}
