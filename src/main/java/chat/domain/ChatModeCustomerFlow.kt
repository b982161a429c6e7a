/*
 * Given a chat type, builds a string flow from one of two sources and relays all of its values
 * into the collector until that flow ends.
 */
package chat.domain

import app.service2.AppCacheService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Picks the id source for the current chat type and emits everything it produces.
 */
class ChatModeCustomerFlow(val useCase: ChatUseCaseImpl) :
    suspend (FlowCollector<String>, ChatType) -> Unit {

    /**
     * The when below has no else branch, so adding a ChatType value stops this from compiling
     * until the new value is handled.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<String>,
        argument: ChatType
    ) {
        // Customer draws on the customer service info cached in AppCacheService, while User draws
        // on the target user id state held by the use case.
        val flow: Flow<String> = when (argument) {
            ChatType.Customer -> CustomerServiceIdFlow(
                ServiceManager.requiredGet(AppCacheService::class.java).customerServiceInfoObservableDto
            )

            ChatType.User -> TargetUserIdFlow(
                useCase.targetUserIdHolder.valueStateFlow
            )
        }
        collector.emitAll(flow)
    }
}
