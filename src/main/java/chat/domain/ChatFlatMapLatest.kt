package chat.domain

import app.service.IMService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the C2C message receipt flow into the collector,
 * through [ReceiptUserFilterCollector] for the given user id.
 */
class ChatFlatMapLatest : suspend (FlowCollector<Any?>, String) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, userId: String) {
        // Throws if no IMService is registered; collection suspends for as long as the receipt
        // flow keeps emitting.
        val imService = ServiceManager.get(IMService::class.java)!!
        imService.c2CMessageReceiptObservableDto.collect(ReceiptUserFilterCollector(collector, userId))
    }
}
