/*
 * Declares the instant-messaging contract. Callers can log in and out, set the user's name and
 * image, send text, image, voice, video and custom messages to a conversation, read recent or
 * paged history, remove one or all conversations, and mark a conversation read. Service state,
 * login-expiry and offline events, new messages, the conversation list, custom messages and read
 * receipts are exposed as g_2-typed properties. Paged history is returned per conversation as a
 * g_2 of PagingCarrier.
 */
package app.service

import usecase.PagingCarrier
import com.xiaojinzi.module.base.service.C2CMessageReceiptDto
import com.xiaojinzi.module.base.service.IMConversationDto
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.module.base.service.IMMessageDto
import com.xiaojinzi.module.base.service.IMStateDto
import com.xiaojinzi.module.base.service.PushInfoDto
import java.io.File
import mq.g_2

/**
 * login, logout, removeConversation, clearAllConversation and markC2CMessageAsRead are plain
 * functions, while setUserInfo, the send methods and getLastMessageListIgnoreError suspend and
 * must be called from a coroutine. sendCustomMessage ignores the badge and sends no push info
 * unless told otherwise. sendVideoMessage takes a nullable cover file, and setUserInfo a nullable
 * image URL.
 */
interface IMService {
    /**
     * 订阅IM服务状态
     */
    val imStateObservableDto: g_2<IMStateDto>
    /**
     * Its element type is Unit, so no data comes with this event beyond its occurrence.
     */
    val loginOverdueEventObservableDto: g_2<Unit>

    /**
     * 订阅程序掉线事件
     */
    val offlineEventObservableDto: g_2<Unit>

    /**
     * 获取最新的指定会话的消息
     */
    suspend fun getLastMessageListIgnoreError(
        conversationId: String,
        count: Int
    ): List<IMMessageDto>

    /**
     * 订阅会话最新分页历史记录
     */
    fun subscribePageC2CHistoryMessage2(
        conversationId: String,
    ): g_2<PagingCarrier<IMMessageDto>>


    /**
     * 订阅收发的消息，发送中的、发送成功的
     */
    val receiveOrSendNewMessageObservableDto: g_2<IMMessageDto>
    /**
     * 订阅会话列表
     */
    val conversationListObservableDto: g_2<List<IMConversationDto>>

    /**
     * 订阅收到的消息，发送中的和发送成功的不发送
     */
    val receiveNewMessageObservableDto: g_2<IMMessageDto>

    /**
     * 订阅收到的自定义消息
     */
    val receiveNewCustomMessageEventObservableDto: g_2<IMCustomMessageDto>

    /**
     * 设置用户信息
     */
    suspend fun setUserInfo(name: String, imageUrl: String?)

    /**
     * 登录 IM
     */
    fun login(userId: String, sdkAppId: Int, userSig: String)

    /**
     * logout im service
     */
    fun logout()

    /**
     * 发送文本消息
     */
    suspend fun sendTextMessage(
        conversationId: String,
        text: String
    )

    /**
     * 发送图片消息
     */
    suspend fun sendImageMessage(
        conversationId: String,
        imageFile: File
    )

    /**
     * 发送语音消息
     */
    suspend fun sendVoiceMessage(
        conversationId: String,
        voiceFile: File
    )

    /**
     * @param durationInMillis 视频时长
     */
    suspend fun sendVideoMessage(
        conversationId: String,
        videoFile: File,
        durationInMillis: Long,
        coverFile: File?
    )

    /**
     * 发送自定义消息
     */
    suspend fun sendCustomMessage(
        /**
         * 聊天用户id
         */
        conversationId: String,
        /**
         * 自定义消息的文本内容
         */
        content: String,
        /**
         * 是否忽略数字红点
         */
        isIgnoreBadge: Boolean = true,
        /**
         * 推送信息
         */
        pushContent: PushInfoDto? = null,
    )

    /**
     * 删除指定会话
     */
    fun removeConversation(conversationId: String)

    /**
     * 清除所有会话
     */
    fun clearAllConversation()

    /**
     * markC2CMessageAsRead
     */
    fun markC2CMessageAsRead(
        conversationId: String,
    )

    /**
     * 已读回执
     */
    val c2CMessageReceiptObservableDto: g_2<List<C2CMessageReceiptDto>>
}
