/*
 * Forwards a receipt list unchanged only if at least one entry's userId matches, so an empty list
 * is never forwarded.
 */
package chat.domain

import com.xiaojinzi.module.base.service.C2CMessageReceiptDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将回执按 userId 过滤：仅当列表中包含 userId 匹配的回执时向下游发射。
 */
class ReceiptUserFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val userId: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val list = value as List<*>
        if (list.any { (it as C2CMessageReceiptDto).userId == userId }) {
            downstream.emit(value)
        }
    }
}
