/*
 * Opens the routed screen "user/Report1". It pairs AlphaInAnimInterceptor on entry with an alpha
 * fade-out on finish. Through the page action, the routed targetUserId is written into the
 * delegate's reportType, and ReportComposables.contentComposable is rendered with
 * app.feedback.ReportViewModel.
 */
package com.hh.emo.user.module.report1.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.feedback.ReportComposables
import app.feedback.ReportViewModel
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.hh.emo.R
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import ui.base.BaseActivity

@RouterAnno(
    hostAndPath = "user/Report1",
    interceptors = [AlphaInAnimInterceptor::class]
)
class Report1Act : BaseActivity<ReportViewModel>() {

    /**
     * Filled from the route attribute "targetUserId", and it remains null if the caller leaves
     * that attribute out.
     */
    @AttrValueAutowiredAnno("targetUserId")
    @JvmField
    var targetUserId: String? = null

    override fun getViewModelClass(): Class<ReportViewModel> {
        return ReportViewModel::class.java
    }

    /**
     * This must follow super.finish() so the fade-out applies to this close, with no enter
     * animation for the screen beneath.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ContentSetter.setPageAction(this) {
            // A missing targetUserId makes the !! throw once this block runs. The reported user's
            // id is the use case's report type, which submitReport sends as the complained user.
            viewModel!!.delegate.reportType.value = targetUserId!!
        }
        // The content reads the reportType that was seeded in the page action above.
        setContent(content = ReportComposables.contentComposable)
    }

}
