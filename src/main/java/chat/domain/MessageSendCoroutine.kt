/*
 * Reads the owner's sendEnabledFlow once and builds a copy of its list with the message inserted
 * at index 0. It passes that list to the flow's a method, then emits Unit on refreshSignal.
 */
package chat.domain

import com.xiaojinzi.module.base.service.IMMessageDto
import flowutil.CoroutineFlowUtils

class MessageSendCoroutine(
    private val owner: ChatUseCaseImpl,
) {

    suspend operator fun invoke(
        message: IMMessageDto
    ) {

        val flow = owner.sendEnabledFlow
        val carrier = CoroutineFlowUtils.firstValue(flow)
        // 新消息插入到列表头部
        flow.a(
            carrier.mapList {
                it.toMutableList().apply {
                    add(0, message)
                }
            }
        )
        owner.refreshSignal.emit(Unit)
    }

}
