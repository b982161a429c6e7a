/*
 * Reads the owner's sendEnabledFlow once, maps every message in that value through copySelf(true),
 * and passes the result to the flow's a method.
 */
package chat.domain

import flowutil.CoroutineFlowUtils

class CopyMessagesCoroutine(
    private val owner: ChatUseCaseImpl,
) {

    suspend operator fun invoke(
        messages: List<*>
    ) {

        val flow = owner.sendEnabledFlow
        val carrier = CoroutineFlowUtils.firstValue(flow)
        flow.a(
            carrier.mapList {
                it.map {
                    it.copySelf(true)
                }
            }
        )
    }

}
