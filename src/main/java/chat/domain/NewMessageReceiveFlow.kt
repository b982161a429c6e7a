/*
 * Given a conversation id, listens to the IM service's stream of received or sent messages and
 * hands each one to a collector wrapper bound to that conversation.
 */
package chat.domain

import app.service.IMService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.FlowCollector

class NewMessageReceiveFlow :
    suspend (FlowCollector<Any>, String) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<Any>,
        argument: String
    ) {
        // The !! throws if no IMService is registered; otherwise the collect below suspends for as
        // long as the message stream runs.
        val imService = ServiceManager.get(IMService::class.java)!!
        val conversationId = argument
        // New messages are passed on through a collector bound to this conversation
        imService
            .receiveOrSendNewMessageObservableDto
            .collect(ConversationCollector(collector, conversationId))
    }
}
