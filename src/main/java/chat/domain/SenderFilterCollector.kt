/*
 * Forwards a value only when, read as an IMMessageDto, its sender or its target user equals
 * userId, so messages in both directions of one conversation pass.
 */
package chat.domain

import com.xiaojinzi.module.base.service.IMMessageDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * 单聊消息过滤 Collector：仅当消息的 sender 或 targetUserId 等于 userId 时向下游发射。
 */
class SenderFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val userId: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val msg = value as IMMessageDto
        if (msg.sender == userId || msg.targetUserId == userId) {
            downstream.emit(value)
        }
    }
}
