/*
 * Same rule for IMMessageDto: the message is returned when its sender equals senderId, otherwise
 * null; two nulls match.
 */
package chat.domain

import com.xiaojinzi.module.base.service.IMMessageDto

class SenderMessageFilter {

    operator fun invoke(message: IMMessageDto, senderId: String?): IMMessageDto? {
        return if (message.sender == senderId) {
            message
        } else {
            null
        }
    }

}
