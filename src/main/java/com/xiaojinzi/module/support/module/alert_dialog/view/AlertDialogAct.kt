/*
 * Shows a confirm dialog at route support/alertDialog over a transparent status bar. The router
 * injects the content and title items, and the Compose content passes them to showConfirmDialog.
 * Confirming sets RESULT_OK and then finishes, while dismissing finishes without setting a result,
 * so the caller can tell the two apart.
 */
package com.xiaojinzi.module.support.module.alert_dialog.view

import androidx.activity.compose.setContent
import android.app.Activity
import android.os.Bundle
import app.dialog.ui.showConfirmDialog
import app.loading.BaseComponentActivity
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.hh.emo.R
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.toStringItemDto
import statusbar.StatusBarHelper
import theme.AppTheme
import viewmodel.AlertDialogViewModel

/**
 * 提示对话框页面, 确认时返回 [Activity.RESULT_OK]
 */
@RouterAnno(
    hostAndPath = "support/alertDialog",
    interceptors = [AlphaInAnimInterceptor::class],
)
class AlertDialogAct : BaseComponentActivity<AlertDialogViewModel>() {

    /**
     * Filled from either the content or the text attribute; it is required, since the dialog
     * dereferences it with !!.
     */
    @JvmField
    @AttrValueAutowiredAnno(value = ["content", "text"])
    var contentItem: StringItemDto? = null

    /**
     * Defaults to the res_str_tip string when the route passes no title attribute.
     */
    @JvmField
    @AttrValueAutowiredAnno(value = ["title"])
    var titleItem: StringItemDto? = R.string.res_str_tip.toStringItemDto()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        // The page action is empty; unlike ShareAct, no view-model state is set up here.
        ContentSetter.setPageAction(this) {}
        setContent {
            AppTheme.Content {
                showConfirmDialog(
                    title = titleItem!!,
                    content = contentItem!!,
                    onDismiss = { finish() },
                    onConfirmClick = {
                        setResult(Activity.RESULT_OK)
                        finish()
                    },
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // No enter animation and alpha_out on exit, so the closing dialog fades away.
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun getViewModelClass(): Class<AlertDialogViewModel> {
        return AlertDialogViewModel::class.java
    }

}
