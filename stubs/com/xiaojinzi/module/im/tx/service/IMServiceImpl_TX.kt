// Stand-in for the Tencent IM (TIM V2) service of the im_tx module, whose SDK no registry serves.
// It holds the signed-in user's one-to-one conversations and their messages in memory: a message
// comes in through [IMServiceImpl_TX.receive] (a test or the API server stand-in puts it in) or is
// sent by the app (text, image, voice, video and custom messages; before a message goes, the app
// server stand-in is asked, as Tencent IM's before-send callback asks the app server, and may
// refuse it with an IM error code); each conversation counts its unread incoming messages, and
// [IMServiceImpl_TX.readByTarget] marks the sent ones read by the other side. Custom messages (the
// app's gifts and call signalling) are stored the same way; [IMServiceImpl_TX.receiveCustom]
// delivers one.
package com.xiaojinzi.module.im.tx.service

import app.service.IMService
import app.service.SendStatus
import com.xiaojinzi.module.base.service.C2CMessageReceiptDto
import com.xiaojinzi.module.base.service.IMConversationDto
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.module.base.service.IMMessageDto
import com.xiaojinzi.module.base.service.IMStateDto
import com.xiaojinzi.module.base.service.IMTextMessageDto
import com.xiaojinzi.module.base.service.PushInfoDto
import android.graphics.BitmapFactory
import com.xiaojinzi.module.base.service.IMImageMessageDto
import com.xiaojinzi.module.base.service.IMSendMessageException
import com.xiaojinzi.module.base.service.IMVideoMessageDto
import com.xiaojinzi.module.base.service.IMVoiceMessageDto
import com.xiaojinzi.support.ktx.f_2
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import com.tencent.imsdk.v2.V2TIMMessage
import usecase.CommonPagingUseCase
import usecase.LoadState
import usecase.PagedResult
import usecase.PagingCarrier

class IMServiceImpl_TX : IMService {

    private class Conversation(
        val userId: String,
        var name: String?,
        var userIcon: String?,
        val messages: MutableList<IMMessageDto> = mutableListOf(),
        var unread: Int = 0,
    )

    /** The signed-in user (IM login), or null. */
    private var selfId: String? = null

    /** The user the IM is logged in as, or null. */
    val loggedInUserId: String? get() = selfId

    private val conversations = linkedMapOf<String, Conversation>()

    override val imStateObservableDto = MutableStateFlow(IMStateDto.Disconnected)

    override val loginOverdueEventObservableDto = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    override val offlineEventObservableDto = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    override val receiveOrSendNewMessageObservableDto = MutableSharedFlow<IMMessageDto>(extraBufferCapacity = 64)

    override val receiveNewMessageObservableDto = MutableSharedFlow<IMMessageDto>(extraBufferCapacity = 64)

    override val receiveNewCustomMessageEventObservableDto = MutableSharedFlow<IMCustomMessageDto>(extraBufferCapacity = 64)

    override val c2CMessageReceiptObservableDto = MutableSharedFlow<List<C2CMessageReceiptDto>>(extraBufferCapacity = 8)

    override val conversationListObservableDto = MutableStateFlow<List<IMConversationDto>>(emptyList())

    /** The conversation id the IM gives a one-to-one conversation with [userId]. */
    fun conversationIdOf(userId: String) = "c2c_$userId"

    private fun userIdOf(conversationId: String) = conversationId.removePrefix("c2c_")

    @Synchronized
    private fun publish() {
        conversationListObservableDto.value = conversations.values
            .map {
                val last = it.messages.lastOrNull()
                IMConversationDto(
                    conversationID = conversationIdOf(it.userId),
                    time = last?.time ?: 0L,
                    userId = it.userId,
                    userIcon = it.userIcon,
                    name = it.name,
                    unreadMessageCount = it.unread,
                    lastMessage = last,
                )
            }
            .sortedByDescending { it.time }
    }

    /** A text message from [fromUserId] (named [name]) reaches the signed-in user. */
    @Synchronized
    fun receive(fromUserId: String, name: String?, text: String, faceUrl: String? = null) {
        val message = IMTextMessageDto(
            state = SendStatus.SendSuccess,
            time = System.currentTimeMillis(),
            isSelf = false,
            faceUrl = faceUrl,
            sender = fromUserId,
            targetUserId = selfId ?: "",
            isSelfRead = false,
            isTargetRead = false,
            content = text,
        )
        val conversation = conversations.getOrPut(fromUserId) { Conversation(fromUserId, name, faceUrl) }
        name?.let { conversation.name = it }
        faceUrl?.let { conversation.userIcon = it }
        conversation.messages += message
        conversation.unread++
        publish()
        receiveNewMessageObservableDto.tryEmit(message)
        receiveOrSendNewMessageObservableDto.tryEmit(message)
    }

    override suspend fun getLastMessageListIgnoreError(conversationId: String, count: Int): List<IMMessageDto> =
        synchronized(this) {
            conversations[userIdOf(conversationId)]?.messages?.takeLast(count)?.toList() ?: emptyList()
        }

    override fun subscribePageC2CHistoryMessage2(conversationId: String): Flow<PagingCarrier<IMMessageDto>> =
        conversationListObservableDto.map {
            synchronized(this) {
                PagingCarrier(
                    state = LoadState.NONE,
                    dataList = conversations[userIdOf(conversationId)]?.messages?.reversed() ?: emptyList(),
                )
            }
        }

    override suspend fun setUserInfo(name: String, imageUrl: String?) {
    }

    override fun login(userId: String, sdkAppId: Int, userSig: String) {
        synchronized(this) {
            if (selfId != userId) {
                conversations.clear()
            }
            selfId = userId
            publish()
        }
        // The IM's server knows who is signed in; the app server reads it for the online state.
        server.ApiServer.imOnline.add(userId)
        imStateObservableDto.value = IMStateDto.Connected
    }

    override fun logout() {
        selfId?.let { server.ApiServer.imOnline.remove(it) }
        imStateObservableDto.value = IMStateDto.Disconnected
    }

    override suspend fun sendTextMessage(conversationId: String, text: String) {
        send(conversationId) { self, userId ->
            IMTextMessageDto(SendStatus.SendSuccess, System.currentTimeMillis(), true, null, self, userId, true, false, text)
        }
    }

    override suspend fun sendImageMessage(conversationId: String, imageFile: File) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.path, bounds)
        send(conversationId) { self, userId ->
            IMImageMessageDto(
                SendStatus.SendSuccess, System.currentTimeMillis(), true, null, self, userId, true, false,
                imageFile.toURI().toString(), bounds.outWidth.takeIf { it > 0 }, bounds.outHeight.takeIf { it > 0 },
            )
        }
    }

    override suspend fun sendVoiceMessage(conversationId: String, voiceFile: File) {
        val seconds = f_2.a(voiceFile.path)?.let { (it / 1000).toInt() }
        send(conversationId) { self, userId ->
            IMVoiceMessageDto(
                SendStatus.SendSuccess, System.currentTimeMillis(), true, null, self, userId, true, false,
                voiceFile.toURI().toString(), seconds,
            )
        }
    }

    override suspend fun sendVideoMessage(conversationId: String, videoFile: File, durationInMillis: Long, coverFile: File?) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        coverFile?.let { BitmapFactory.decodeFile(it.path, bounds) }
        send(conversationId) { self, userId ->
            IMVideoMessageDto(
                SendStatus.SendSuccess, System.currentTimeMillis(), true, null, self, userId, true, false,
                coverFile?.toURI()?.toString() ?: "", videoFile.toURI().toString(),
                bounds.outWidth.takeIf { it > 0 }, bounds.outHeight.takeIf { it > 0 },
            )
        }
    }

    /** Custom messages (gifts, call signals) are the app's own: the app server does not check them. */
    override suspend fun sendCustomMessage(conversationId: String, content: String, isIgnoreBadge: Boolean, pushContent: PushInfoDto?) {
        send(conversationId, check = false) { self, userId ->
            IMCustomMessageDto(SendStatus.SendSuccess, System.currentTimeMillis(), true, null, self, userId, true, false, content)
        }
    }

    /**
     * Delivers a message of the signed-in user to the conversation's user: the app server is asked
     * first (as Tencent IM's before-send callback does) and may refuse it with an IM error code.
     */
    private suspend fun send(conversationId: String, check: Boolean = true, build: (String, String) -> IMMessageDto) {
        val userId = userIdOf(conversationId)
        // Signals go out whoever is logged in; a chat message needs the IM login.
        val self = selfId ?: if (check) throw IMSendMessageException(6014, "IM 未登录") else ""
        if (check) {
            server.ChatRoutes.beforeSendMessage(self, userId)?.let { code ->
                throw IMSendMessageException(code, "消息被拒绝 ($code)")
            }
        }
        val message = build(self, userId)
        synchronized(this) {
            conversations.getOrPut(userId) { Conversation(userId, null, null) }.messages += message
            publish()
        }
        receiveOrSendNewMessageObservableDto.emit(message)
    }

    /** [userId] read the signed-in user's messages: they are marked read and a receipt comes in. */
    fun readByTarget(userId: String) {
        synchronized(this) {
            val conversation = conversations[userId] ?: return
            conversation.messages.replaceAll { if (it.isSelf) it.copySelf(true) else it }
            publish()
        }
        c2CMessageReceiptObservableDto.tryEmit(listOf(C2CMessageReceiptDto(userId)))
    }

    /** A custom message (the app's JSON, such as call signalling) from [fromUserId] reaches the signed-in user. */
    fun receiveCustom(fromUserId: String, content: String) {
        val message = IMCustomMessageDto(SendStatus.SendSuccess, System.currentTimeMillis(), false, null, fromUserId, selfId ?: "", false, false, content)
        synchronized(this) {
            conversations.getOrPut(fromUserId) { Conversation(fromUserId, null, null) }.messages += message
            publish()
        }
        receiveNewCustomMessageEventObservableDto.tryEmit(message)
        receiveOrSendNewMessageObservableDto.tryEmit(message)
    }

    @Synchronized
    override fun removeConversation(conversationId: String) {
        conversations.remove(userIdOf(conversationId))
        publish()
    }

    @Synchronized
    override fun clearAllConversation() {
        conversations.clear()
        publish()
    }

    @Synchronized
    override fun markC2CMessageAsRead(conversationId: String) {
        conversations[userIdOf(conversationId)]?.unread = 0
        publish()
    }

    /**
     * One conversation's history, page by page from the newest message back: a page is the
     * [pageSize] messages before the key message (the oldest of the page before).
     */
    inner class MessagePagingImpl(private val conversationId: String) :
        CommonPagingUseCase<IMMessageDto, V2TIMMessage?>() {

        override suspend fun loadPage(nextKey: V2TIMMessage?, pageSize: Int): PagedResult<IMMessageDto, V2TIMMessage?> {
            val page = synchronized(this@IMServiceImpl_TX) {
                val newestFirst = conversations[userIdOf(conversationId)]?.messages?.reversed() ?: emptyList()
                val start = nextKey?.let { key -> newestFirst.indexOfFirst { it === key.message } + 1 } ?: 0
                newestFirst.drop(start).take(pageSize)
            }
            return PagedResult(data = page, nextKey = page.lastOrNull()?.let(::V2TIMMessage))
        }
    }
}
