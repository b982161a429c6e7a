/*
 * Maps each user info emission to true unless the user is a real vip, so a null user info also
 * yields true.
 */
package app.visitors

import com.hh.emo.lib.res.user.UserInfoResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotVipFlow(
    private val source: Flow<UserInfoResDto?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            collector.emit(it?.isRealVip() != true)
        }
    }
}
