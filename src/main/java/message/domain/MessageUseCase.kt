package message.domain

import android.content.Context
import com.xiaojinzi.module.base.service.IMConversationDto
import com.xiaojinzi.support.ktx.StateHolder
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

/**
 * 消息页的业务：IM 会话列表，删除一个会话、清空全部会话（都先确认），系统通知的未读红点。
 */
interface MessageUseCase : PagingStateUseCase {

    /**
     * 是否有会话
     */
    val hasConversations: StateHolder<Boolean>

    /**
     * 是否有未读的系统通知
     */
    val hasUnread: Flow<Boolean>

    /**
     * 长按选中、等待删除的会话, null 为没有
     */
    val selectedConversation: StateHolder<IMConversationDto?>

    /**
     * 删除会话
     */
    fun deleteConversation(context: Context, conversationId: String)

    /**
     * 选中会话, 让用户确认是否删除
     */
    fun tryDeleteConversation(context: Context, conversationId: String)

    /**
     * 确认之后清空所有会话
     */
    fun tryClearAllConversations()

    /**
     * 清空所有会话
     */
    fun clearAllConversations()

}
