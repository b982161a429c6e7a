/*
 * Backs the message page by forwarding every MessageUseCase member to a single MessageUseCaseImpl
 * created with the view model. Its state holders, flows and dialog members are returned straight
 * from that delegate. Only conversations adds work of its own: it wraps the delegate's
 * conversation list in ConversationFlowMapper.
 */
package app.message.ui

import android.content.Context
import c0.c1_2
import com.hh.emo.home.module.message.view.MessageConversationVo
import com.xiaojinzi.module.base.service.IMConversationDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.StateHolder
import usecase.ConfirmAction
import jq.p0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import message.domain.MessageUseCase
import message.domain.MessageUseCaseImpl
import app.mvvm.BaseViewModel

// 消息页：会话列表，其余操作委托给 MessageUseCase。
class ConversationViewModel : BaseViewModel(), MessageUseCase {
    /**
     * Created once for each view model. Every override below reads from it or calls into it.
     */
    private val source = MessageUseCaseImpl()

    /**
     * Built once at construction from source.conversationList. The mapper filters and maps each
     * list the source emits, and the result is passed through c1_2.G together with p0_2.b.
     */
    val conversations: Flow<List<MessageConversationVo>> = c1_2.G(ConversationFlowMapper(source.conversationList), p0_2.b)

    override val pageInitState: StateHolder<PageInitState>
        get() = source.pageInitState

    override val hasConversations: StateHolder<Boolean>
        get() = source.hasConversations

    override val hasUnread: Flow<Boolean>
        get() = source.hasUnread

    /**
     * The getter returns the delegate's holder. Writes from the actions in this package, such as
     * setting this to null or setting hasConversations to false, therefore land in the delegate's
     * state.
     */
    override val selectedConversation: StateHolder<IMConversationDto?>
        get() = source.selectedConversation

    /**
     * These operations forward their arguments to the delegate unchanged and return whatever it
     * returns.
     */
    override fun retryInit() = source.retryInit()

    override fun deleteConversation(context: Context, conversationId: String) = source.deleteConversation(context, conversationId)

    override fun tryClearAllConversations() = source.tryClearAllConversations()

    override fun tryDeleteConversation(context: Context, conversationId: String) = source.tryDeleteConversation(context, conversationId)

    override fun clearAllConversations() = source.clearAllConversations()

    override fun release() = source.release()

    /**
     * Dialog requests and the user's answers live on the delegate, and the dialog methods below
     * forward to it as well.
     */
    override val dialogFlow: StateHolder<ShowConfirmDialog?>
        get() = source.dialogFlow

    override val resultFlow: MutableSharedFlow<ConfirmAction>
        get() = source.resultFlow

    /**
     * Title, confirm and cancel may be null, here and in the suspend variants below.
     */
    override fun postConfirmDialog(title: StringItemDto?, content: StringItemDto, confirm: StringItemDto?, cancel: StringItemDto?) {
        source.postConfirmDialog(title, content, confirm, cancel)
    }

    /**
     * Suspends for as long as the delegate's confirmDialog does and returns its ConfirmAction
     * unchanged.
     */
    override suspend fun confirmDialog(title: StringItemDto?, content: StringItemDto, confirm: StringItemDto?, cancel: StringItemDto?): ConfirmAction {
        return source.confirmDialog(title, content, confirm, cancel)
    }

    override suspend fun confirmDialogOrError(title: StringItemDto?, content: StringItemDto, confirm: StringItemDto?, cancel: StringItemDto?) {
        source.confirmDialogOrError(title, content, confirm, cancel)
    }
}
