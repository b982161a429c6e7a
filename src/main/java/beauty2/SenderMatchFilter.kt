/*
 * Returns the message only when its sender equals the given user id, otherwise null.
 */
package beauty2

import com.xiaojinzi.module.base.service.IMCustomMessageDto

class SenderMatchFilter(
    private val message: IMCustomMessageDto,
    private val userId: String
) {
    fun filter(): IMCustomMessageDto? {
        val sender = message.sender
        return message.takeIf { sender == userId }
    }
}
