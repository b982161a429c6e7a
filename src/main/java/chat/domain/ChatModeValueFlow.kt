/*
 * Given a chat type, builds a nullable string flow and relays all of its values to the collector.
 * The source is either the cached customer service info or the use case's target user info.
 */
package chat.domain

import app.service2.AppCacheService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Picks the value source for the current chat type and emits everything it produces.
 */
class ChatModeValueFlow(val useCase: ChatUseCaseImpl) :
    suspend (FlowCollector<String?>, ChatType) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<String?>,
        argument: ChatType
    ) {
        val flow: Flow<String?> = when (argument) {
            ChatType.Customer -> AvatarUrlFlow(
                ServiceManager.requiredGet(AppCacheService::class.java).customerServiceInfoObservableDto
            )

            // Unlike the customer branch, the user branch also receives the use case itself along
            // with its target user info flow.
            ChatType.User -> TargetUserAvatarFlow(useCase.targetUserInfoFlow, useCase)
        }
        // Nulls from either source pass through unchanged, because the collector accepts String?.
        collector.emitAll(flow)
    }

}
