package com.hh.emo.home.module.system_notification.view

import androidx.activity.compose.setContent
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.notification.ui.DelegatingNotificationViewModel
import app.notification.ui.NotificationPreviewComposables
import app.util2.setTransparentStatusBar

/**
 * Route string other screens navigate by; renaming it breaks those callers.
 */
@RouterAnno(
    hostAndPath = "home/systemMessageNotification"
)
class SystemNotificationAct : BaseActivity<DelegatingNotificationViewModel>() {

    override fun getViewModelClass(): Class<DelegatingNotificationViewModel> = DelegatingNotificationViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)

        // Runs this screen's page action through ContentSetter before setContent; the
        // instance is a shared singleton whose invoke does nothing, same as the other screens.
        ContentSetter.setPageAction(
            activity = this,
            action = SystemNotificationUnitAction.instance
        )
        setContent(content = NotificationPreviewComposables.notificationRefreshIndicator)
    }
}
