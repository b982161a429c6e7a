/*
 * A suspend function object that takes a conversation id and forwards every paged history item
 * from the IM service's subscription for that id into the collector.
 */
package chat.domain

import app.service.IMService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMMessageDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import usecase.PagingCarrier

class C2CHistoryFlow :
    suspend (FlowCollector<PagingCarrier<IMMessageDto>>, String) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<PagingCarrier<IMMessageDto>>,
        argument: String
    ) {
        // The !! throws if no IMService is registered, which ends the flow with an exception
        // before anything is emitted.
        val imService = ServiceManager.get(IMService::class.java)!!
        val conversationId = argument

        collector.emitAll(
            flow = imService.subscribePageC2CHistoryMessage2(conversationId)
        )
    }
}
