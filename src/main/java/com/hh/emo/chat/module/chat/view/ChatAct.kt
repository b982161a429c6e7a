/*
 * Hosts the chat page at router path chat/chat, which the router opens only after
 * ChatParameterCheckInterceptor accepts the request. The router injects targetUserId into the
 * field. Inside the page action, onCreate pushes the Chat target and that id into the view model,
 * then sets the shared Compose content.
 */
package com.hh.emo.chat.module.chat.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.chat.ChatComposables
import app.chat.ChatViewModelDelegate
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import chat.domain.ChatTarget
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

/**
 * 模块化聊天页
 */
@RouterAnno(hostAndPath = "chat/chat", interceptors = [ChatParameterCheckInterceptor::class])
class ChatAct : BaseActivity<ChatViewModelDelegate>() {

    @JvmField
    @AttrValueAutowiredAnno("targetUserId")
    var targetUserId: String? = null

    override fun getViewModelClass(): Class<ChatViewModelDelegate> = ChatViewModelDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        // Draws the content edge to edge behind the transparent status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ContentSetter.setPageAction(this) {
            viewModel!!.chatTargetEvents.value = ChatTarget.Chat
            // The interceptor rejects a null or empty targetUserId, so this !! relies on routing
            // through it.
            viewModel!!.targetUserId.value = targetUserId!!
        }
        setContent(content = ChatComposables.contentBlock)
    }

}
