package app.jallalix

import com.hh.emo.lib.res.user.UserInfoResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 选中用户ID流
 *
 * 将入参 [用户列表流] 转换为 [用户ID 集合]。
 *
 * @property upstream 上游用户列表数据流
 */
class SelectedUserIdsFlow(
    private val upstream: Flow<List<UserInfoResDto>>,
) : Flow<Set<String>> {

    override suspend fun collect(
        collector: FlowCollector<Set<String>>
    ) {
        // Every collect subscribes to upstream again; nothing is shared between collectors.
        upstream.collect(SelectedUserIdsCollector(collector))
    }

    /**
     * 内部收集器，负责将 [List<UserInfo>] 转换为 [Set<String>] 并向下游发射。
     *
     * @property collector 下游收集器，接收选中用户ID流
     */
    private class SelectedUserIdsCollector(
        private val collector: FlowCollector<Set<String>>
    ) : FlowCollector<List<UserInfoResDto>> {

        /**
         * Ids keep list order, duplicate user ids collapse to one entry, and an empty list emits
         * an empty set.
         */
        override suspend fun emit(value: List<UserInfoResDto>) {
            // 将 [List<UserInfo>] 转换为 [Set<String>]
            val selectedIds = value
                .map { it.userId }
                .toSet()

            collector.emit(selectedIds)
        }
    }
}
