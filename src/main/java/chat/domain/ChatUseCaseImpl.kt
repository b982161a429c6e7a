/*
 * Runs a one-to-one chat screen: it edits the input text and cursor, sends text, voice, image and
 * video messages, keeps the conversation's message list and marks the chat read. The chat target
 * chooses the chat type, and the type yields `conversationUserId`, which every send and the
 * pipelines started in `init` read. `title` holds the input text and `messages` holds its
 * selection as a `TextRange`; the methods always update them together. Each send runs in `scope`,
 * and its completion handler clears loading or routes errors to a toast or to
 * `SendErrorHandlerAction`.
 */
package chat.domain

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.compose.ui.text.TextRange
import app.util2.showErrorToast
import app.service2.AppCacheService
import com.xiaojinzi.module.base.service.IMSendMessageException
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service.ChatSessionService
import app.service.IMService
import app.service.MediaService
import app.service2.AppApi
import app.service.WordFilter
import app.service.copyToFile
import app.service2.SettingsProvider
import com.hh.emo.chat.module.chat.domain.ChatState
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.res.dto.MediaImageSelectResultDto
import com.xiaojinzi.lib.res.dto.MediaVideoSelectResultDto
import com.xiaojinzi.support.download.bean.DownloadTask
import com.xiaojinzi.support.ktx.e0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.t_2
import com.xiaojinzi.support.ktx.z_2
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.toText
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase
import usecase.PagingCarrier
import com.xiaojinzi.module.base.service.IMMessageDto
import com.xiaojinzi.support.ktx.s_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import util.CoroutineFlowUtils

/**
 * 聊天用例实现，组合 UiController、EmojiProvider、ChatUnreadSource
 */
class ChatUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
    private val emojiProvider: EmojiProvider = EmojiProviderImpl(),
    private val chatUnreadSource: ChatUnreadSource = ChatViewModel(),
) : CommonBaseUseCase(), EmojiProvider by emojiProvider, ChatUnreadSource by chatUnreadSource, UiController by uiController, ChatView {

    /**
     * The chat target drives the chat type, the title flow and the filtering branches in
     * `sendCurrentInputMessage`.
     */
    override val chatTargetEvents = z_2.a<ChatTarget>()
    private val targetType get() = chatTargetEvents
    override val targetUserId = z_2.a<String?>()
    /**
     * `OnlineService` maps to `ChatType.Customer` and every other target to `ChatType.User`;
     * `transformLatest` cancels the previous `ChatModeCustomerFlow` when the type changes, and
     * `distinctUntilChanged` keeps a repeated id from restarting the per-conversation pipelines in
     * `init`.
     */
    override val conversationUserId = h0_2.t(
        // 客服会话的对方是缓存的客服账号
        targetType.valueStateFlow
            .map { if (it == ChatTarget.OnlineService) ChatType.Customer else ChatType.User }
            .transformLatest { type -> ChatModeCustomerFlow(this@ChatUseCaseImpl)(this, type) }
            .distinctUntilChanged(),
        scope, false, 14,
    )
    /**
     * The user's info is fetched again for each non-null id; `requiredGet` is used, so the
     * `AppApi` service must be registered.
     */
    override val targetUserInfo = targetUserId.valueStateFlow.filterNotNull().map { userId ->
        ServiceManager.requiredGet(AppApi::class.java).getUserInfo(userId)
    }
    /**
     * Emits the value `targetUserId` holds at the moment the target changes; a later change of the
     * id alone does not emit.
     */
    override val targetTitle = targetType.valueStateFlow.mapLatest { targetUserId.value }
    override val messageSentEvent: MutableSharedFlow<Unit> = e0_2.a()
    /**
     * Reset to `Normal` on every conversation id change and at the start of each text or voice
     * send.
     */
    override val chatState = h0_2.a(ChatState.Normal, false)
    /**
     * Null ids become "", so `conversationLoadState` is true only for a non-empty conversation id.
     */
    val conversationState = h0_2.m(
        conversationUserId.mapLatest { userId -> userId.orEmpty() }.flowOn(Dispatchers.IO),
        scope, false, false, false,
    )
    /**
     * The text being typed; cleared after `sendCurrentInputMessage` sends.
     */
    override val title = h0_2.a("", false)
    /**
     * The cursor or selection inside `title`, not a list of messages; `TextRange(0, 0)` means the
     * cursor is at the start.
     */
    override val messages = h0_2.a(TextRange(0, 0), false)
    val conversationLoadState = conversationState.map { userId -> userId.isNotEmpty() }.flowOn(Dispatchers.IO)

    /** The other side's id ([targetUserId]), as the chat pieces name it. */
    val targetUserIdHolder get() = targetUserId

    /** The other side's info ([targetUserInfo]), as the avatar flow names it. */
    val targetUserInfoFlow get() = targetUserInfo

    /** The user id of the conversation (the other user, or the customer service), as the gift and avatar pieces name it. */
    val targetUserIdFlow get() = conversationUserId

    /** What the chat is with: a user or the customer service. */
    val chatType = targetType.valueStateFlow.map { if (it == ChatTarget.OnlineService) ChatType.Customer else ChatType.User }

    /** The other side's avatar: the customer service's, or the user's. */
    val targetAvatarFlow = chatType.transformLatest { ChatModeValueFlow(this@ChatUseCaseImpl)(this, it) }

    /**
     * 当前会话的消息, 最新的在前: the history when the chat opens, then each new message in front
     * and the receipts of the other side.
     */
    val sendEnabledFlow = z_2.a<PagingCarrier<IMMessageDto>>()

    /** A new message is in the list. */
    val refreshSignal: MutableSharedFlow<Unit> = e0_2.a()

    /**
     * The same object as `sendEnabledFlow`, so the list written by `loadChatState` is what readers
     * of `messagesFlow` see.
     */
    val messagesFlow: Flow<PagingCarrier<IMMessageDto>> = sendEnabledFlow

    init {
        // Marks read only for a non-null, non-empty id, so the empty id of a chat that is still
        // loading makes no IM call.
        conversationUserId
            .mapLatest { userId -> userId?.takeIf { it.isNotEmpty() } }
            .filterNotNull()
            .onEach { markTargetAsRead() }
            .flowOn(Dispatchers.IO)
            .launchIn(scope)
        // Unlike the pipeline above, this one also runs for a null or empty id and puts the chat
        // state back to `Normal`.
        conversationUserId
            .mapLatest { userId -> userId.orEmpty() }
            .onEach { chatState.value = ChatState.Normal }
            .flowOn(Dispatchers.IO)
            .launchIn(scope)
        // 当前会话的新消息 (收到的和发出的): each goes in front of the list, and one that came in
        // marks the chat read.
        conversationUserId
            .flatMapLatest { userId -> flow<Any> { NewMessageReceiveFlow()(this, userId) } }
            .onEach { message ->
                message as IMMessageDto
                // Every new message, sent or received, goes to `MessageSendCoroutine` first.
                MessageSendCoroutine(this@ChatUseCaseImpl)(message)
                // Only messages from the other side trigger `MessageRefreshCoroutine`; the user's
                // own sends skip it.
                if (!message.isSelf) {
                    MessageRefreshCoroutine(this@ChatUseCaseImpl)(message)
                }
            }
            .launchIn(scope)
        // 对方已读: each receipt of the other side marks the listed messages read by them.
        conversationUserId
            .flatMapLatest { userId -> flow<Any?> { ChatFlatMapLatest()(this, userId) } }
            .onEach { CopyMessagesCoroutine(this@ChatUseCaseImpl)(it as List<*>) }
            .launchIn(scope)
        // The unread gift's effect first, then the chat is marked read and its messages load.
        scope.launch(r_2()) {
            // Runs once per use case, in the same `scope` as the pipelines above.
            GiftEffectAction(this@ChatUseCaseImpl).invoke()
        }
    }

    /**
     * Routes with the id as it stands now, which is null if the target has not been set yet.
     */
    override fun showContextMenu(context: Context) {
        Router.with(context)
            .hostAndPath("chat/chatDetail")
            .putString("targetUserId", targetUserId.value)
            .forward()
    }

    /**
     * Goes through `applyEmojiReplacement`, so a backspace right after a whole emoji removes all
     * of it.
     */
    override fun setNewContent(content: String, selection: TextRange) {
        scope.launch(r_2()) {
            applyEmojiReplacement(content, selection)
        }
    }

    override fun sendVoiceMessage(url: String) {
        val job = scope.launch(r_2()) {
            // With no `IMService` the coroutine ends quietly: no download, and loading is never
            // switched on.
            val im = ServiceManager.get(IMService::class.java) ?: return@launch
            // 恢复正常模式
            chatState.value = ChatState.Normal
            // 创建音频文件
            val file = File(n_2.c().cacheDir, "${n_2.d()}.mp3")
            uiController.setLoading(true)
            // The download must finish before the send starts, so a failed download means nothing
            // is sent.
            jo.g_2.b.a(DownloadTask(url = url, file = file)).await()
            t_2.b(file, true, { voiceFile: File ->
                im.sendVoiceMessage(conversationUserId.first(), voiceFile)
            }, 1)
        }
        // Runs on success and on failure alike, so loading is turned off in both cases and any
        // error is shown as a toast.
        job.invokeOnCompletion { error ->
            if (error != null) {
                error.showErrorToast()
            }
            uiController.setLoading(false)
        }
    }

    /**
     * The chat is marked read before the screen asks to finish, so the read call is not cut off by
     * leaving.
     */
    override fun finish() {
        scope.launch(r_2()) {
            markTargetAsRead()
            uiController.requestFinish()
        }
    }

    /**
     * Example: input "ab" with the cursor at (1,1) and emoji "[x]" gives "a[x]b" with the cursor
     * at 4; a selection (0,2) is replaced, giving "[x]" with the cursor at 3.
     */
    override fun addEmoji(emoji: String) {
        scope.launch(r_2()) {
            val position = messages.first()
            val content = title.first()
            if (position.start == position.end) {
                title.value = content.substring(0, position.start) + emoji + content.substring(position.start)
                messages.value = TextRange(emoji.length + position.start, emoji.length + position.start)
            } else {
                // 替换选中的文本
                title.value = content.substring(0, position.start) + emoji + content.substring(position.end)
                messages.value = TextRange(emoji.length + position.start, emoji.length + position.start)
            }
        }
    }

    /**
     * Sends the given text as is, with none of the filtering or masking done in
     * `sendCurrentInputMessage`, and leaves the input unchanged.
     */
    override fun sendTextMessage(text: String) {
        val job = scope.launch(r_2()) {
            chatState.value = ChatState.Normal
            val im = ServiceManager.get(IMService::class.java) ?: return@launch
            im.sendTextMessage(conversationUserId.first(), text)
        }
        // The completion handler is not a coroutine, so the error handling is launched again in
        // `scope`; an `IMSendMessageException` goes to `SendErrorHandlerAction` and any other
        // error to a toast.
        job.invokeOnCompletion { error ->
            scope.launch(r_2()) {
                if (error is IMSendMessageException) {
                    SendErrorHandlerAction(error, this@ChatUseCaseImpl).invoke()
                } else if (error != null) {
                    error.showErrorToast()
                }
            }
        }
    }

    override fun sendCurrentInputMessage() {
        val job = scope.launch(r_2()) {
            var content = title.first().trim()
            // Blank or whitespace-only input returns here, so nothing is sent and the input is not
            // cleared.
            if (content.isEmpty()) {
                return@launch
            }
            when (targetType.value.ordinal) {
                0 -> {}
                // Only a target whose ordinal is 1 passes through `WordFilter`; if there is no
                // filter service or it returns null, the text stays as it is.
                1 -> {
                    // 敏感词过滤
                    val filtered = ServiceManager.get(WordFilter::class.java)?.filter(content)
                    if (filtered != null) {
                        content = filtered
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            when (targetType.value.ordinal) {
                0 -> {}
                1 -> {
                    // 屏蔽字符超过 3 个时用 * 代替
                    val count = content.count { ChatView.chars.contains(it) }
                    // Example: text with four characters found in `ChatView.chars` has every one
                    // of them turned into '*'; with three or fewer the text stays unchanged.
                    if (count > 3) {
                        content = content.map { if (ChatView.chars.contains(it)) '*' else it }.joinToString("")
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Without `IMService` nothing is sent, yet the input is still cleared and
            // `messageSentEvent` still fires.
            val im = ServiceManager.get(IMService::class.java)
            if (im != null) {
                im.sendTextMessage(conversationUserId.first(), content)
            }
            title.value = ""
            messages.value = TextRange(0, 0)
            // The sent event goes out 100 ms after the input is cleared.
            delay(100)
            messageSentEvent.tryEmit(Unit)
        }
        job.invokeOnCompletion { error ->
            scope.launch(r_2()) {
                if (error is IMSendMessageException) {
                    SendErrorHandlerAction(error, this@ChatUseCaseImpl).invoke()
                } else if (error != null) {
                    error.showErrorToast()
                }
            }
        }
    }

    /**
     * The base release runs first, then the current chat is cleared in `ChatSessionService`, then
     * each of the three delegates is released.
     */
    override fun release() {
        super.release()
        ServiceManager.get(ChatSessionService::class.java)?.clearCurrentChat()
        uiController.release()
        emojiProvider.release()
        chatUnreadSource.release()
    }

    override suspend fun initData() {
    }

    /**
     * 提示 (toast)
     */
    fun showTip(message: StringItemDto) {
        // The string item is turned into text with the context from `n_2.c()` before it is shown.
        uiController.showToast(message.toText(n_2.c()).toString(), 0)
    }

    /**
     * 弹窗提示, 用户点过之后返回
     */
    suspend fun showTipAndWait(message: StringItemDto) {
        confirmDialog(content = message)
    }

    /**
     * 选择图片并发送给对方
     */
    override fun toChooseAndSendImageMessage(context: Context) {
        // Loading is switched on only after a file is picked, so the picker is not covered by the
        // spinner; the picked result is cast to `MediaImageSelectResultDto`.
        val job = scope.launch(r_2()) {
            val mediaService: MediaService = ServiceManager.requiredGet(MediaService::class.java)
            val res: MediaImageSelectResultDto = mediaService.mediaSelectOne(
                context,
                null,
                null,
                1,
            ) as MediaImageSelectResultDto
            uiController.setLoading(true)
            // The copy keeps the picked file's extension and gets a fresh name in the cache
            // directory.
            val file = File(n_2.c().cacheDir, "${n_2.d()}.${CoroutineFlowUtils.fileExtension(res.name)}")
            res.uri.copyToFile(file)
            t_2.b(file, true, { imageFile: File ->
                val im = ServiceManager.get(IMService::class.java) ?: return@b
                // 发送图片消息
                im.sendImageMessage(conversationUserId.first(), imageFile)
            }, 1)
        }
        // Clears loading on every outcome; unlike the text and voice sends, errors here show no
        // toast.
        job.invokeOnCompletion {
            uiController.setLoading(false)
        }
    }

    /**
     * 选择视频并发送给对方
     */
    override fun toChooseAndSendVideoMessage(context: Context) {
        val job = scope.launch(r_2()) {
            val mediaService: MediaService = ServiceManager.requiredGet(MediaService::class.java)
            // The duration and byte limits from `SettingsProvider` go to the picker, and only
            // "video/mp4" is allowed.
            val maxTime = ServiceManager.requiredGet(SettingsProvider::class.java).videoMaxDuration
            val maxSize = ServiceManager.requiredGet(SettingsProvider::class.java).videoMaxSizeForByte
            val res: MediaVideoSelectResultDto = mediaService.mediaSelectOne(
                context,
                maxTime,
                maxSize,
                2,
                listOf("video/mp4")
            ) as MediaVideoSelectResultDto
            uiController.setLoading(true)
            val file = File(n_2.c().cacheDir, "${n_2.d()}.${CoroutineFlowUtils.fileExtension(res.name)}")
            res.uri.copyToFile(file)
            t_2.b(file, true, { _: File ->
                // 取视频第一帧作为封面
                val media = MediaMetadataRetriever()
                // The frame at time 0 becomes the cover; the retriever is released in `finally`
                // even if `setDataSource` throws, and a null frame ends the lambda without
                // sending.
                val bitmap = try {
                    media.setDataSource(file.path)
                    media.getFrameAtTime(0L)
                } finally {
                    media.release()
                } ?: return@b
                val coverFile = File(n_2.c().cacheDir, "${n_2.d()}.jpg")
                // The cover is written as a JPEG at quality 100 into its own cache file, apart
                // from the video copy.
                FileOutputStream(coverFile).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                val im = ServiceManager.get(IMService::class.java) ?: return@b
                // The copied video file is sent, not the file passed to the lambda, together with
                // the picked duration and the cover.
                im.sendVideoMessage(conversationUserId.first(), file, res.duration, coverFile)
            }, 1)
        }
        job.invokeOnCompletion {
            uiController.setLoading(false)
        }
    }

    /**
     * Reads the id's current value, which may be null.
     */
    override fun toSendGiftView(context: Context) {
        scope.launch(r_2()) {
            Router.with(context)
                .hostAndPath("user/giftSend")
                .putString("targetUserId", targetUserId.value)
                .forward()
        }
    }

    /**
     * Reads the id through its state flow's first value, inside the coroutine.
     */
    override fun toVideoCall(context: Context) {
        scope.launch(r_2()) {
            Router.with(context)
                .hostAndPath("videoCall/prepare")
                .putString("targetUserId", targetUserId.valueStateFlow.first())
                .forward()
        }
    }

    /**
     * Drops the last character and places the cursor at the new end. Example: "hi[x]" (lastIndex
     * 4) becomes "hi[x" with the cursor at 4, unless the emoji check below removes the whole
     * "[x]".
     */
    override fun prepareRollback() {
        scope.launch(r_2()) {
            val content = title.first()
            if (content.isNotEmpty()) {
                applyEmojiReplacement(
                    content.substring(0, content.lastIndex),
                    TextRange(content.lastIndex, content.lastIndex),
                )
            }
        }
    }

    /**
     * 删除时若光标前是一个完整的表情, 则整体删除该表情
     */
    private suspend fun applyEmojiReplacement(content: String, selection: TextRange) {
        // Only a shrink of the text with a collapsed old cursor right after ']' is changed here;
        // every other edit takes the new content and selection as given.
        val oldSelection = messages.first()
        val oldContent = title.first()
        if (content.length >= oldContent.length) {
            title.value = content
            messages.value = selection
            return
        }
        if (oldSelection.start != oldSelection.end) {
            title.value = content
            messages.value = selection
            return
        }
        val before = oldContent.substring(0, oldSelection.start)
        if (before.isEmpty() || before[before.lastIndex] != ']') {
            title.value = content
            messages.value = selection
            return
        }
        // From here on the new content and selection are ignored and the result is built from the
        // old text and old cursor.
        val after = oldContent.substring(oldSelection.start)
        // 首先获取注册的表情列表
        val emojis = observeEmojis().first()
        // 从光标前的文本中获取是否存在表情和对应的表情配置信息
        val emoji = emojis.firstOrNull { before.endsWith(it.name) }
        if (emoji == null) {
            title.value = content
            messages.value = selection
        } else {
            // Example: old "a[smile]b" with the cursor at 8 and "[smile]" registered (7 chars)
            // gives "ab" with the cursor at 1.
            val lastIndexEmoji = before.substring(0, before.length - emoji.name.length)
            title.value = lastIndexEmoji + after
            messages.value = TextRange(
                oldSelection.start - emoji.name.length,
                oldSelection.start - emoji.name.length,
            )
        }
    }

    /** The chat's messages: the history of the conversation, newest first. */
    suspend fun loadChatState() {
        // Takes the first id and the first emission of the history flow, replacing the whole list
        // in `sendEnabledFlow`.
        val userId = conversationUserId.first()
        sendEnabledFlow.value = flow { C2CHistoryFlow()(this, userId) }.first()
    }

    /** The other side's info is fetched again. */
    fun loadChatExtras() {
        targetUserId.e()
    }

    /** Marks the conversation read ([markTargetAsRead]). */
    suspend fun markC2CMessageRead() = markTargetAsRead()

    /** A text greeting of the say-hello sheet goes out, and the sheet closes. */
    fun sayHello(content: String) {
        // The send runs in its own coroutine, so the close flag is posted without waiting for it.
        sendTextMessage(content)
        s_2.b.g("EmoChatCloseSayHelloEventFlag")
    }

    /** The input changed ([setNewContent]). */
    fun onInputChanged(content: String, selection: TextRange) = setNewContent(content, selection)

    /** [applyEmojiReplacement] with the selection packed as TextRange packs it (start in the high 32 bits). */
    suspend fun doSetNewContent(content: String?, selection: Long) =
        applyEmojiReplacement(content.orEmpty(), TextRange((selection shr 32).toInt(), selection.toInt()))

    suspend fun markTargetAsRead() {
        // Nothing is marked if the id flow gives null or ends without a value, or if `IMService`
        // is not registered.
        val userId = conversationUserId.firstOrNull()
        if (userId != null) {
            ServiceManager.get(IMService::class.java)?.markC2CMessageAsRead(userId)
        }
    }

}
