package chat.domain

import app.service2.AppApi
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Resolves a userId (or null from upstream) to full [UserInfoResDto],
 * swallowing fetch errors and emitting null.
 */
class UserInfoFlowCollector(
    val downstream: FlowCollector<UserInfoResDto?>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null id emits null without any request. Any Exception from the lookup also yields
        // null, so one failed fetch doesn't end the flow.
        val result = value?.let {
            try {
                ServiceManager.requiredGet(AppApi::class.java).getUserInfo(it)
            } catch (e: Exception) {
                null
            }
        }
        downstream.emit(result)
    }
}
