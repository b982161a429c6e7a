/*
 * Turns upstream user info values into avatar urls, using the chat use case to fall back on the
 * target user id.
 */
package chat.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TargetUserAvatarFlow(
    val upstream: Flow<Any?>,
    val userIdStateSource: ChatUseCaseImpl,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(TargetUserAvatarFlowCollector(collector, userIdStateSource))
    }
}
