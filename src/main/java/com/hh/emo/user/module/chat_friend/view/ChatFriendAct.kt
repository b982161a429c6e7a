/*
 * Opens the chat-friend screen at route user/chatFriend. In onCreate it makes the status bar
 * transparent, turns light status bar mode off and registers an empty page action with
 * ContentSetter. It then sets ChatFriendLayout as the Compose content.
 */
package com.hh.emo.user.module.chat_friend.view

import androidx.activity.compose.setContent

import android.os.Bundle
import ui.base.BaseActivity
import app.follow3.ChatFriendComposables
import app.follow3.ChatFriendDelegate
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/chatFriend")
class ChatFriendAct:BaseActivity<ChatFriendDelegate>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {

        }

        setContent {ChatFriendComposables.ChatFriendLayout()}
    }

    /**
     * The return type ties this to the ChatFriendDelegate type argument of BaseActivity.
     */
    override fun getViewModelClass(): Class<ChatFriendDelegate> {
        return ChatFriendDelegate::class.java
    }
}
