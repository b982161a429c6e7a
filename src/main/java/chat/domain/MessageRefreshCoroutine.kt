/*
 * Handles a message by calling the owner's markTargetAsRead, whatever the message contains.
 */
package chat.domain

import com.xiaojinzi.module.base.service.IMMessageDto

class MessageRefreshCoroutine(
    private val owner: ChatUseCaseImpl,
) {

    suspend operator fun invoke(message: IMMessageDto) {
        owner.markTargetAsRead()
    }

}
