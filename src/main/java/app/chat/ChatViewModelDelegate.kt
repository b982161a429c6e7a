package app.chat

import android.content.Context
import androidx.lifecycle.viewModelScope
import chat.domain.ChatUseCaseImpl
import chat.domain.ChatView
import chat.domain.QuoteMessage
import com.hh.emo.chat.module.chat.domain.ChatState
import com.hh.emo.chat.module.chat.domain.EmojiDTO
import com.hh.emo.chat.module.chat.view.ChatMessageVo
import com.hh.emo.lib.res.user.SayHelloTextDto
import com.hh.emo.lib.res.user.SayHelloVoiceDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import app.mvvm.BaseViewModel
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.t
import com.xiaojinzi.support.ktx.x_2
import usecase.ConfirmAction
import usecase.PagingCarrier
import sayhello.voice.EditMode
import sayhello.voice.SayHelloPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

/**
 * Every ChatView call is forwarded unchanged to viewModel. This class only adds the two mapped
 * flows below, which are built on Dispatchers.IO.
 */
class ChatViewModelDelegate : BaseViewModel(), ChatView {

    /**
     * Must stay declared before the flows below, since property initializers run top to bottom and
     * both read viewModel. It must also stay a ChatUseCaseImpl, because chatMessages casts to that
     * type to reach messagesFlow. Any other implementation throws ClassCastException during
     * construction.
     */
    val viewModel: ChatView = ChatUseCaseImpl()

    // Mapped emoji list, shared as state within viewModelScope
    val chatStateHolder = EmojiMapFlow(viewModel.emojiListFlow())
        .flowOn(Dispatchers.IO)
        .t(viewModelScope)

    /**
     * Not passed through t(viewModelScope) as chatStateHolder is. flowOn moves only the upstream
     * mapping onto Dispatchers.IO, and collectors still receive items in their own context.
     */
    val chatMessages: Flow<PagingCarrier<ChatMessageVo>> =
        ChatMessageMapFlow((viewModel as ChatUseCaseImpl).messagesFlow)
            .flowOn(Dispatchers.IO)

    override fun getChatState(): a0_2<ChatState> {
        return viewModel.getChatState()
    }

    /**
     * Suspends the caller until the use case returns a ConfirmAction. All four texts may be null.
     */
    override suspend fun awaitConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto?,
        cancelBtn: StringItemDto?,
        okBtn: StringItemDto?
    ): ConfirmAction {
        return viewModel.awaitConfirmDialog(title, content, cancelBtn, okBtn)
    }

    /**
     * Takes the same parameters as awaitConfirmDialog but yields no result.
     */
    override suspend fun awaitTipDialog(
        title: StringItemDto?,
        content: StringItemDto?,
        cancelBtn: StringItemDto?,
        okBtn: StringItemDto?
    ) {
        return viewModel.awaitTipDialog(title, content, cancelBtn, okBtn)
    }

    override fun showContextMenu(context: Context?) {
        viewModel.showContextMenu(context)
    }

    override fun takePhoto(context: Context): Unit {
        viewModel.takePhoto(context)
    }

    override fun clearInput() {
        viewModel.clearInput()
    }

    override fun sendSayHello() {
        viewModel.sendSayHello()
    }

    override fun closePageEvent(): Flow<Unit> {
        return viewModel.closePageEvent()
    }

    override fun updateUserId(userId: String?) {
        viewModel.updateUserId(userId)
    }

    override fun updateRoomId(roomId: String?) {
        viewModel.updateRoomId(roomId)
    }

    override fun dismissSayHello() {
        viewModel.dismissSayHello()
    }

    override fun openProfile(context: Context?) {
        viewModel.openProfile(context)
    }

    override fun getTitle(): a0_2<String> {
        return viewModel.getTitle()
    }

    override suspend fun refreshMessages() {
        return viewModel.refreshMessages()
    }

    override suspend fun loadMoreMessages() {
        return viewModel.loadMoreMessages()
    }

    override fun scrollToBottomEvent(): Flow<Unit> {
        return viewModel.scrollToBottomEvent()
    }

    /**
     * desc is an Int here but a Long in sendVoiceMessage. Both are passed through untouched.
     */
    override fun sendTextMessage(content: String, desc: Int) {
        viewModel.sendTextMessage(content, desc)
    }

    override fun getNickname(): Flow<String> {
        return viewModel.getNickname()
    }

    override fun selectSayHelloItem(source: Int, id: Int) {
        viewModel.selectSayHelloItem(source, id)
    }

    override fun startRecord() {
        viewModel.startRecord()
    }

    override fun toggleEmojiPanel() {
        viewModel.toggleEmojiPanel()
    }

    override fun sendVoiceMessage(path: String?, desc: Long) {
        viewModel.sendVoiceMessage(path, desc)
    }

    override fun reload() {
        viewModel.reload()
    }

    override fun clearUnread() {
        viewModel.clearUnread()
    }

    override fun sayHelloVoiceListFlow(): Flow<List<SayHelloVoiceDto>> {
        return viewModel.sayHelloVoiceListFlow()
    }

    override fun sayHelloPageFlow(): Flow<SayHelloPage> {
        return viewModel.sayHelloPageFlow()
    }

    override fun hintTextFlow(): Flow<String> {
        return viewModel.hintTextFlow()
    }

    override fun sayHelloTextListFlow(): Flow<List<SayHelloTextDto>> {
        return viewModel.sayHelloTextListFlow()
    }

    override fun unreadCountFlow(): Flow<Int> {
        return viewModel.unreadCountFlow()
    }

    override fun cancelRecord() {
        viewModel.cancelRecord()
    }

    /**
     * Returns the unmapped list. chatStateHolder maps a separate call to this same method.
     */
    override fun emojiListFlow(): Flow<List<EmojiDTO>> {
        return viewModel.emojiListFlow()
    }

    override fun quoteMessageState(): x_2<QuoteMessage> {
        return viewModel.quoteMessageState()
    }

    override fun confirmDialogState(): a0_2<ShowConfirmDialog> {
        return viewModel.confirmDialogState()
    }

    override fun setInputEnabled(enabled: Boolean) {
        viewModel.setInputEnabled(enabled)
    }

    override fun inputValueState(): a0_2<s1.w_2> {
        return viewModel.inputValueState()
    }

    override fun pickImage(context: Context?) {
        viewModel.pickImage(context)
    }

    override fun openChatSetting(context: Context, uid: String): Unit {
        viewModel.openChatSetting(context, uid)
    }

    override fun retry() {
        viewModel.retry()
    }

    override fun userInfoFlow(): Flow<UserInfoResDto> {
        return viewModel.userInfoFlow()
    }

    /**
     * Unlike the awaiting variants, content is required here and the call neither suspends nor
     * returns a choice. A caller that needs the user's answer must use awaitConfirmDialog.
     */
    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        cancelBtn: StringItemDto?,
        okBtn: StringItemDto?
    ): Unit {
        viewModel.postConfirmDialog(title, content, cancelBtn, okBtn)
    }

    override fun setUid(uid: String): Unit {
        viewModel.setUid(uid)
    }

    override fun uidState(): x_2<String> {
        return viewModel.uidState()
    }

    override fun onResume(context: Context?): Unit {
        viewModel.onResume(context)
    }

    override fun pickVideo(context: Context?) {
        viewModel.pickVideo(context)
    }

    override fun editModeFlow(): Flow<EditMode> {
        return viewModel.editModeFlow()
    }

    override fun hideBottomPanel() {
        viewModel.hideBottomPanel()
    }

    override fun onUserSelected(userId: String?) {
        viewModel.onUserSelected(userId)
    }

    override fun toggleMorePanel() {
        viewModel.toggleMorePanel()
    }

    override fun clearSelection() {
        viewModel.clearSelection()
    }

    override fun run() {
        viewModel.run()
    }

    override fun draftTextFlow(): Flow<String> {
        return viewModel.draftTextFlow()
    }

    override fun stopRecord() {
        viewModel.stopRecord()
    }

    override fun getInputText(): a0_2<String> {
        return viewModel.getInputText()
    }

    override fun inputModeState(): a0_2<Int> {
        return viewModel.inputModeState()
    }

    override fun pageInitState(): a0_2<PageInitState?> {
        return viewModel.pageInitState()
    }

    override fun isRecordingFlow(): Flow<Boolean> {
        return viewModel.isRecordingFlow()
    }

    override fun avatarFlow(): Flow<String> {
        return viewModel.avatarFlow()
    }

    override fun openCamera(context: Context): Unit {
        viewModel.openCamera(context)
    }

    override fun confirmActionFlow(): StateFlow<ConfirmAction> {
        return viewModel.confirmActionFlow()
    }

    override fun tipFlow(): Flow<TipBean?> {
        return viewModel.tipFlow()
    }

    override fun openReport(context: Context): Unit {
        viewModel.openReport(context)
    }

}
