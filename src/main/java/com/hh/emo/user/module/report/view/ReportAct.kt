/*
 * Opens the routed screen "user/Report". It takes targetUserId from the route attributes, writes
 * it into ReportViewModel.content through the page action, and renders
 * CommonComposables.reportContent.
 */
package com.hh.emo.user.module.report.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.common.ui2.CommonComposables
import app.common.ui2.ReportViewModel
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/Report")
class ReportAct : BaseActivity<ReportViewModel>() {

    @AttrValueAutowiredAnno("targetUserId")
    @JvmField
    var targetUserId: String? = null

    override fun getViewModelClass(): Class<ReportViewModel> {
        return ReportViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The target id goes into content. targetUserId!! throws if the route did not supply it.
        ContentSetter.setPageAction(this) {
            viewModel!!.content.value = targetUserId!!
        }
        setContent(content = CommonComposables.reportContent)
    }

}
