/*
 * Turns each Boolean from the source into a room value. False reads the current
 * pendingChatRoomFlow value, true reads chatRoomFlow, each through getValueStateFlow().first(),
 * and the result is forwarded downstream.
 */
package beauty2

import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * 获取到房间信息的转换器
 */
class RoomTokenFlow(
    private val source: Flow<Boolean>,
    private val useCase: VideoCallUseCaseImpl,
) :
    Flow<ChatRoomWithTokenDto> {

    override suspend fun collect(collector: FlowCollector<ChatRoomWithTokenDto>) {
        source.collect(RoomTokenCollector(collector, useCase))
    }

    class RoomTokenCollector(
        private val downstream: FlowCollector<ChatRoomWithTokenDto>,
        private val useCase: VideoCallUseCaseImpl,
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // The !! requires the chosen state to already hold a room; a null there throws
            // NullPointerException and ends collection.
            val roomInfo = if (!value) {
                useCase.pendingChatRoomFlow.getValueStateFlow().first()!!
            } else {
                useCase.chatRoomFlow.getValueStateFlow().first()!!
            }
            downstream.emit(roomInfo)
        }

    }

}
