/*
 * Keeps follow values by user id in one mutable map held under the key "userFollow" in cacheMap.
 * Whichever of putFollowValues or getFollowStore runs first creates that holder. Both are
 * synchronized, so only one holder is made.
 */
package app.util2

import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import kotlinx.coroutines.flow.Flow

object UserFollowCache {

    val cacheMap: MutableMap<String, a0_2<MutableMap<String, Any>>> = mutableMapOf()

    fun putFollowValue(userId: String, isFollow: Any) {
        putFollowValues(
            listOf(
                userId to isFollow,
            )
        )
    }

    @Synchronized
    fun putFollowValues(list: List<Pair<String, Any>>) {
        val followStateHolder = (cacheMap["userFollow"] ?: h0_2.a(
            mutableMapOf<String, Any>(), false
        ).also { cacheMap["userFollow"] = it }) as a0_2<MutableMap<String, Any>>
        // Writes go into the existing map in list order, so a repeated user id keeps its last
        // value, and e() runs once per batch.
        list.forEach { followInfo ->
            followStateHolder.value[followInfo.first] = followInfo.second
        }
        followStateHolder.e()
    }

    @Synchronized
    fun getFollowStore(): Flow<MutableMap<String, Any>?> {
        return (cacheMap["userFollow"] ?: h0_2.a(
            mutableMapOf<String, Any>(), false
        ).also { cacheMap["userFollow"] = it }) as Flow<MutableMap<String, Any>?>
    }

}
