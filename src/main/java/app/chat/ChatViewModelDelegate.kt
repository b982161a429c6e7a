package app.chat

import app.chat.item.ChatMessage
import app.mvvm.BaseViewModel
import chat.domain.ChatUseCaseImpl
import chat.domain.ChatView
import chat.toChatItem
import com.hh.emo.chat.module.chat.view.ChatMessageVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import usecase.PagingCarrier

/**
 * Every ChatView call is forwarded unchanged to viewModel. This class only adds the mapped
 * message flow below, which is built on Dispatchers.IO.
 */
class ChatViewModelDelegate private constructor(
    /**
     * It must stay a ChatUseCaseImpl, because chatMessages casts to that type to reach
     * messagesFlow. Any other implementation throws ClassCastException during construction.
     */
    val viewModel: ChatView,
) : BaseViewModel(), ChatView by viewModel {

    constructor() : this(ChatUseCaseImpl())

    /**
     * Not passed through t(viewModelScope). flowOn moves only the upstream mapping onto
     * Dispatchers.IO, and collectors still receive items in their own context.
     */
    val chatMessages: Flow<PagingCarrier<ChatMessageVo>> =
        (viewModel as ChatUseCaseImpl).messagesFlow
            .map { carrier -> carrier.map { list -> ChatMessageMapper(list.map { it.toChatItem() }.filterIsInstance<ChatMessage>()) } }
            .flowOn(Dispatchers.IO)

}
