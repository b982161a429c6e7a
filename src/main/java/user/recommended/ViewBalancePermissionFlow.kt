/*
 * Turns each permission list from the upstream flow into one boolean that is true when the list
 * holds a view_user_balance entry.
 */
package user.recommended

import com.hh.emo.lib.res.user.AnchorPermissionsItemResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取主播查看用户余额权限
 */
class ViewBalancePermissionFlow(private val upstream: Flow<List<AnchorPermissionsItemResDto>>) : Flow<Boolean> {
    /**
     * Each collector starts its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<List<AnchorPermissionsItemResDto>> {
            suspend override fun emit(value: List<AnchorPermissionsItemResDto>) {
                // An empty list yields false.
                val result = value.any {
                    it.code == "view_user_balance"
                }
                collector.emit(result)
            }
        })
    }
}
