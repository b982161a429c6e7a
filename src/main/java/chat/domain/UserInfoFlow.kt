/*
 * Maps a stream of user ids to fetched user info through UserInfoFlowCollector, with one lookup
 * per id.
 */
package chat.domain

import com.hh.emo.lib.res.user.UserInfoResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlow(val upstream: Flow<String?>) : Flow<UserInfoResDto?> {
    override suspend fun collect(collector: FlowCollector<UserInfoResDto?>) {
        upstream.collect(UserInfoFlowCollector(collector))
    }
}
