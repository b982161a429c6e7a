/*
 * Chooses an avatar url for each upstream user info value and falls back to a stored lookup by the
 * target user id.
 */
package chat.domain

import app.service2.UserIdStore
import c0.c1_2
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the user's icon url; without one, looks it up by the current target user id.
 */
class TargetUserAvatarFlowCollector(
    val downstream: FlowCollector<String?>,
    val userIdStateSource: ChatUseCaseImpl,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as UserInfoResDto?
        if (value?.userIconUrl != null) {
            downstream.emit(value.userIconUrl)
        } else {
            // Reached when the value is null or has no icon url, and the id is read from the use
            // case's targetUserIdFlow state at emit time.
            val userId = c1_2.D(userIdStateSource.targetUserIdFlow.valueStateFlow) as String?
            if (userId == null) {
                // With no target id, downstream receives null instead of a lookup.
                downstream.emit(null)
            } else {
                downstream.emit(ServiceManager.requiredGet(UserIdStore::class.java).getByUserId(userId))
            }
        }
    }
}
