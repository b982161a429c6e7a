/*
 * Filters an upstream stream of IM messages. It passes on messages sent by the current user and,
 * when the app config's canIrregularity flag is set, every other message too.
 */
package chat.domain

import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMMessageDto
import app.service2.AppEnvConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤消息流：仅当消息是自己发出的，或 canIrregularity 为 true 时向下游发射
 */
class MessageFlow(
    private val upstream: Flow<IMMessageDto>
) : Flow<IMMessageDto> {
    override suspend fun collect(collector: FlowCollector<IMMessageDto>) {
        upstream.collect(
            SelfOrIrregularFilterCollector(collector)
        )
    }

    private class SelfOrIrregularFilterCollector(
        private val downstream: FlowCollector<IMMessageDto>
    ) : FlowCollector<IMMessageDto> {
        override suspend fun emit(value: IMMessageDto) {
            // The config is looked up on each emission, and only for messages that are not the
            // user's own, because || short-circuits.
            if (value.isSelf || ServiceManager.requiredGet(AppEnvConfig::class.java).canIrregularity) {
                downstream.emit(value)
            }
        }
    }
}
