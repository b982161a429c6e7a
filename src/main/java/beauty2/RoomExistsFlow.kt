/*
 * Maps each nullable room value from the source to true when present and false when null. It emits
 * one Boolean per upstream value without filtering, so repeated nulls produce repeated false
 * values.
 */
package beauty2

import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 检测给定的 [ChatRoomWithTokenDto] 是否为空的转换器
 */
class RoomExistsFlow(private val source: Flow<ChatRoomWithTokenDto?>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RoomExistsCollector(collector))
    }

    private class RoomExistsCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<ChatRoomWithTokenDto?> {
        override suspend fun emit(value: ChatRoomWithTokenDto?) {
            downstream.emit(value != null)
        }

    }

}
