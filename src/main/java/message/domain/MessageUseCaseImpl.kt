/*
 * Drives the message page: the IM conversation list feeds hasConversations, the cached unread
 * count feeds hasUnread, and deletion goes through selectedConversation or a confirm dialog.
 * tryDeleteConversation only marks a conversation so the page can ask, while deleteConversation
 * and clearAllConversations clear that mark before acting on the IM service.
 */
package message.domain

import android.content.Context
import app.service.IMService
import app.service2.AppCacheService
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMConversationDto
import com.xiaojinzi.support.ktx.LaunchContext
import com.xiaojinzi.support.ktx.MutableStateHolder
import com.xiaojinzi.support.ktx.mutableStateHolderOf
import com.xiaojinzi.support.ktx.toStringItemDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase
import usecase.ConfirmAction

class MessageUseCaseImpl : CommonBaseUseCase(), MessageUseCase {

    /**
     * Looked up on each access; when no IM service is registered, the safe calls below do nothing.
     */
    private val im: IMService? get() = ServiceManager.get(IMService::class.java)

    /**
     * IM 的会话列表; 没有 IM 服务时为空
     */
    val conversationList: Flow<List<IMConversationDto>> = im?.conversationListObservableDto ?: emptyFlow()

    override val hasConversations: MutableStateHolder<Boolean> = mutableStateHolderOf(false, false)

    /**
     * A null count is treated as 0, so 3 gives true and 0 or null gives false.
     */
    override val hasUnread: Flow<Boolean> = ServiceManager.requiredGet(AppCacheService::class.java)
        .unReadUserMessageNotificationCountObservableDto
        .map { (it ?: 0) > 0 }

    override val selectedConversation: MutableStateHolder<IMConversationDto?> = mutableStateHolderOf(null, false)

    init {
        // Updates emptiness for as long as job lives; with no IM service the flow is empty, so
        // hasConversations stays false.
        conversationList
            .onEach { hasConversations.value = it.isNotEmpty() }
            .launchIn(job)
        // Asks the cache service for a fresh unread count, which hasUnread then maps.
        ServiceManager.requiredGet(AppCacheService::class.java).refreshUserMessageNotificationCount()
    }

    override fun deleteConversation(context: Context, conversationId: String) {
        selectedConversation.value = null
        im?.removeConversation(conversationId)
    }

    override fun tryDeleteConversation(context: Context, conversationId: String) {
        job.launch(LaunchContext()) {
            // Reads the current list once; an id that is not in it sets null, which clears any
            // earlier selection.
            selectedConversation.value = conversationList.first().find { it.conversationID == conversationId }
        }
    }

    override fun tryClearAllConversations() {
        job.launch(LaunchContext()) {
            val action = confirmDialog(
                title = R.string.res_str_tip.toStringItemDto(),
                content = R.string.res_str_clear_all_conversations_tip.toStringItemDto(),
                confirmText = R.string.res_str_confirm.toStringItemDto(),
                cancelText = R.string.res_str_cancel.toStringItemDto(),
            )
            // Cancel or any other answer leaves the conversations untouched.
            if (action == ConfirmAction.CONFIRM) {
                clearAllConversations()
            }
        }
    }

    override fun clearAllConversations() {
        selectedConversation.value = null
        im?.clearAllConversation()
    }

}
