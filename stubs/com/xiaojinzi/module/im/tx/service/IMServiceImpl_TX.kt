// Stand-in for the Tencent IM (TIM V2) service of the im_tx module, whose SDK no registry serves.
// It holds the signed-in user's one-to-one conversations and their messages in memory: a message
// comes in through [IMServiceImpl_TX.receive] (a test or the API server stand-in puts it in) or is
// sent by the app (text, image, voice, video and custom messages; before a message goes, the app
// server stand-in is asked, as Tencent IM's before-send callback asks the app server, and may
// refuse it with an IM error code); each conversation counts its unread incoming messages, and
// [IMServiceImpl_TX.readByTarget] marks the sent ones read by the other side. Custom messages (the
// app's gifts and call signalling) are stored the same way; [IMServiceImpl_TX.receiveCustom]
// delivers one. It keeps each message as the SDK's V2TIMMessage (stubs/com/tencent/imsdk/v2) and hands
// it to the app through the app's converter (tim/convert/MessageConverter.kt), as the module does.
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
import kotlinx.coroutines.runBlocking
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMSoundElem
import com.tencent.imsdk.v2.V2TIMTextElem
import com.tencent.imsdk.v2.V2TIMVideoElem
import tim.convert.toIMMessageDto
import usecase.LoadState
import usecase.PagedResult
import usecase.PagingCarrier

class IMServiceImpl_TX : IMService {

    private class Conversation(
        val userId: String,
        var name: String?,
        var userIcon: String?,
        val messages: MutableList<V2TIMMessage> = mutableListOf(),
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
                val last = it.messages.lastOrNull()?.let(::dto)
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
        val message = incoming(fromUserId, faceUrl, V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, textElem = V2TIMTextElem(text))
        val conversation = conversations.getOrPut(fromUserId) { Conversation(fromUserId, name, faceUrl) }
        name?.let { conversation.name = it }
        faceUrl?.let { conversation.userIcon = it }
        conversation.messages += message
        conversation.unread++
        publish()
        val dto = dto(message)
        receiveNewMessageObservableDto.tryEmit(dto)
        receiveOrSendNewMessageObservableDto.tryEmit(dto)
    }

    /** An image ([url], [width] × [height]) from [fromUserId] reaches the signed-in user. */
    fun receiveImage(fromUserId: String, url: String, width: Int, height: Int) =
        receiveMedia(fromUserId, V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, imageElem = V2TIMImageElem(listOf(V2TIMImageElem.V2TIMImage(url, width, height))))

    /** A voice ([url], [seconds] long) from [fromUserId] reaches the signed-in user. */
    fun receiveVoice(fromUserId: String, url: String, seconds: Int) =
        receiveMedia(fromUserId, V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, soundElem = V2TIMSoundElem(url, seconds))

    @Synchronized
    private fun receiveMedia(fromUserId: String, elemType: Int, imageElem: V2TIMImageElem? = null, soundElem: V2TIMSoundElem? = null) {
        val message = V2TIMMessage(
            V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, elemType, System.currentTimeMillis() / 1000, false, null, fromUserId, fromUserId,
            isRead = false, isPeerRead = false, imageElem = imageElem, soundElem = soundElem,
        )
        val conversation = conversations.getOrPut(fromUserId) { Conversation(fromUserId, null, null) }
        conversation.messages += message
        conversation.unread++
        publish()
        val dto = dto(message)
        receiveNewMessageObservableDto.tryEmit(dto)
        receiveOrSendNewMessageObservableDto.tryEmit(dto)
    }

    /** A message of [fromUserId] to the signed-in user, unread, as the SDK delivers it. */
    private fun incoming(
        fromUserId: String, faceUrl: String?, elemType: Int,
        textElem: V2TIMTextElem? = null, customElem: V2TIMCustomElem? = null,
    ) = V2TIMMessage(
        V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, elemType, System.currentTimeMillis() / 1000, false, faceUrl,
        fromUserId, fromUserId, isRead = false, isPeerRead = false, textElem = textElem, customElem = customElem,
    )

    /** The app's form of [message] ([toIMMessageDto]); the stand-in's elements answer at once. */
    private fun dto(message: V2TIMMessage): IMMessageDto = runBlocking { message.toIMMessageDto() }

    override suspend fun getLastMessageListIgnoreError(conversationId: String, count: Int): List<IMMessageDto> =
        synchronized(this) {
            conversations[userIdOf(conversationId)]?.messages?.takeLast(count)?.toList() ?: emptyList()
        }.map { it.toIMMessageDto() }

    override fun subscribePageC2CHistoryMessage2(conversationId: String): Flow<PagingCarrier<IMMessageDto>> =
        conversationListObservableDto.map {
            synchronized(this) {
                conversations[userIdOf(conversationId)]?.messages?.reversed()?.toList() ?: emptyList()
            }.let { messages ->
                PagingCarrier(state = LoadState.NONE, dataList = messages.map { it.toIMMessageDto() })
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
        send(conversationId, V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) { textElem = V2TIMTextElem(text) }
    }

    override suspend fun sendImageMessage(conversationId: String, imageFile: File) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.path, bounds)
        send(conversationId, V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            imageElem = V2TIMImageElem(listOf(V2TIMImageElem.V2TIMImage(imageFile.toURI().toString(), bounds.outWidth, bounds.outHeight)))
        }
    }

    override suspend fun sendVoiceMessage(conversationId: String, voiceFile: File) {
        val seconds = f_2.a(voiceFile.path)?.let { (it / 1000).toInt() } ?: 0
        send(conversationId, V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) { soundElem = V2TIMSoundElem(voiceFile.toURI().toString(), seconds) }
    }

    override suspend fun sendVideoMessage(conversationId: String, videoFile: File, durationInMillis: Long, coverFile: File?) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        coverFile?.let { BitmapFactory.decodeFile(it.path, bounds) }
        send(conversationId, V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            videoElem = V2TIMVideoElem(videoFile.toURI().toString(), coverFile?.toURI()?.toString() ?: "", bounds.outWidth, bounds.outHeight)
        }
    }

    /** Custom messages (gifts, call signals) are the app's own: the app server does not check them. */
    override suspend fun sendCustomMessage(conversationId: String, content: String, isIgnoreBadge: Boolean, pushContent: PushInfoDto?) {
        send(conversationId, V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, check = false) { customElem = V2TIMCustomElem(content.toByteArray()) }
    }

    /** The element of a message being made. */
    private class Elements {
        var textElem: V2TIMTextElem? = null
        var customElem: V2TIMCustomElem? = null
        var imageElem: V2TIMImageElem? = null
        var soundElem: V2TIMSoundElem? = null
        var videoElem: V2TIMVideoElem? = null
    }

    /**
     * Delivers a message of the signed-in user to the conversation's user: the app server is asked
     * first (as Tencent IM's before-send callback does) and may refuse it with an IM error code.
     */
    private suspend fun send(conversationId: String, elemType: Int, check: Boolean = true, elements: Elements.() -> Unit) {
        val userId = userIdOf(conversationId)
        // Signals go out whoever is logged in; a chat message needs the IM login.
        val self = selfId ?: if (check) throw IMSendMessageException(6014, "IM 未登录") else ""
        if (check) {
            server.ChatRoutes.beforeSendMessage(self, userId)?.let { code ->
                throw IMSendMessageException(code, "消息被拒绝 ($code)")
            }
        }
        val made = Elements().apply(elements)
        val message = V2TIMMessage(
            V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, elemType, System.currentTimeMillis() / 1000, true, null, self, userId,
            isRead = true, isPeerRead = false, textElem = made.textElem, customElem = made.customElem,
            imageElem = made.imageElem, soundElem = made.soundElem, videoElem = made.videoElem,
        )
        synchronized(this) {
            conversations.getOrPut(userId) { Conversation(userId, null, null) }.messages += message
            publish()
        }
        receiveOrSendNewMessageObservableDto.emit(message.toIMMessageDto())
    }

    /** [userId] read the signed-in user's messages: they are marked read and a receipt comes in. */
    fun readByTarget(userId: String) {
        synchronized(this) {
            val conversation = conversations[userId] ?: return
            conversation.messages.forEach { if (it.isSelf) it.isPeerRead = true }
            publish()
        }
        c2CMessageReceiptObservableDto.tryEmit(listOf(C2CMessageReceiptDto(userId)))
    }

    /** A custom message (the app's JSON, such as call signalling) from [fromUserId] reaches the signed-in user. */
    fun receiveCustom(fromUserId: String, content: String) {
        val message = incoming(fromUserId, null, V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, customElem = V2TIMCustomElem(content.toByteArray()))
        synchronized(this) {
            conversations.getOrPut(fromUserId) { Conversation(fromUserId, null, null) }.messages += message
            publish()
        }
        val dto = dto(message) as IMCustomMessageDto
        receiveNewCustomMessageEventObservableDto.tryEmit(dto)
        receiveOrSendNewMessageObservableDto.tryEmit(dto)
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
                val start = nextKey?.let { key -> newestFirst.indexOfFirst { it === key } + 1 } ?: 0
                newestFirst.drop(start).take(pageSize)
            }
            return PagedResult(data = page.map(::dto), nextKey = page.lastOrNull())
        }
    }
}
