/*
 * Returns the custom message when its sender equals senderId and null otherwise; a null sender
 * matches a null senderId.
 */
package chat.domain

import com.xiaojinzi.module.base.service.IMCustomMessageDto

class SenderCustomMessageFilter {

    operator fun invoke(message: IMCustomMessageDto, senderId: String?): IMCustomMessageDto? {
        return if (message.sender == senderId) {
            message
        } else {
            null
        }
    }

}
