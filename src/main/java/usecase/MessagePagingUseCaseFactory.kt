/*
 * Each invoke builds a fresh MessagePagingUseCase that shares the same service.
 */
package usecase

import android.support.v4.media.c_2

class MessagePagingUseCaseFactory(
    val service: c_2
) : Function0<MessagePagingUseCase> {
    override fun invoke(): MessagePagingUseCase {
        return MessagePagingUseCase(
            service = service
        )
    }
}
