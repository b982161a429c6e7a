/*
 * Routed customer-service chat screen that opens only when OnlineCustomerServiceInterceptor lets
 * the route proceed. onCreate configures the status bar and, inside the page action, points the
 * chat view model at the online-service target before showing the dialog content.
 */
package com.hh.emo.chat.module.online_service.view



import app.service.ContentSetter
import androidx.activity.compose.setContent
import chat.domain.ChatTarget
import android.os.Bundle
import app.chat.ChatViewModelDelegate
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import app.chat.onlineservice.MainComposables
import statusbar.StatusBarHelper
import ui.base.BaseActivity

@RouterAnno(
    hostAndPath = "chat/onlineService",
    interceptors = [
        OnlineCustomerServiceInterceptor::class
    ]
)
class OnlineCustomerServiceAct : BaseActivity<ChatViewModelDelegate>() {

    override fun getViewModelClass(): Class<ChatViewModelDelegate> = ChatViewModelDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {
            viewModel!!.chatTargetEvents.value = ChatTarget.OnlineService
            // The online-service target has no user id, so the id holder is explicitly set to
            // null.
            viewModel!!.targetUserId.value = null
        }
        setContent(content = MainComposables.dialogContent)
    }
}
