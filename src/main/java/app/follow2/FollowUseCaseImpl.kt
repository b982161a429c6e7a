/*
 * Serves the paged list of followed users and toggles follow state. Pages from FollowListSource
 * are cached in scope and then combined with UserFollowCache, so a stored per-user value overrides
 * isSubscribed. A click calls the follow or unfollow API while the loading flag is on. It then
 * writes the new value into that cache, which re-emits the combined list without reloading any
 * page.
 */
package app.follow2

import android.content.Context
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.util2.UserFollowCache
import com.hh.emo.R
import com.hh.emo.lib.res.user.FollowOrFansItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

/**
 * The private constructor lets one controller instance receive both the delegated UiController
 * calls and the direct setLoading and release calls.
 */
class FollowUseCaseImpl private constructor(
    private val uiController: UiController,
) :
    CommonBaseUseCase(),
    FollowUseCase,
    UiController by uiController {

    constructor() : this(uiController = UiControllerImpl())

    /**
     * 关注的用户列表数据
     */
    private val followStateFlow = /* 数据源 */ FollowListSource().pagedFlow().let {
            /* 在 scope 中缓存 */
            it.cachedIn(scope)
        }

    /**
     * combine re-maps the latest pages whenever either the pages or the follow store emits.
     */
    private val dataList: Flow<PagingData<FollowOrFansItemResDto>> = /* 数据源 */ followStateFlow

        /* 然后把用户关注与取消关注的状态注入 */
        .combine(
            /* 记录用户关注与取消关注的状态 */
            UserFollowCache.getFollowStore()
        ) { dataStateList,  userStates ->
            dataStateList.map {
                // For example, a cached false for a user the server marks subscribed shows as not
                // subscribed, while an absent or non-Boolean entry keeps the server value.
                it.copy(
                    user = it.user.copy(
                        // 没有记录时沿用原来的关注状态
                        isSubscribed = userStates?.get(it.user.userId) as? Boolean ?: it.user.isSubscribed
                    )
                )
            }
        }
        /* 耗时操作都将其放在异步线程中执行 */
        .flowOn(Dispatchers.IO)

    override fun pagingFlow(): Flow<PagingData<FollowOrFansItemResDto>> {
        return dataList
    }

    /**
     * followed is the state before the click, so the cache receives its inverse: followed=true
     * stores false.
     */
    override fun onFollowClick(context: Context, userId: String, followed: Boolean) {
        scope.launch(r_2()) {
            // 已经关注了, 这边显示取消关注的弹窗
            if (followed) {
                // Unfollowing waits for this dialog to be confirmed before sending the request
                // (a cancel ends here). Following is sent without asking.
                confirmDialogOrError(
                    content = n_2.h(R.string.res_str_tip23)
                )
            }
            uiController.setLoading(true)
            j0_2.b {
                if (followed) {
                    // 取消关注指定用户
                    ServiceManager.requiredGet(AppApi::class.java).unfollowUser(userId)
                } else {
                    // 请求关注指定用户
                    ServiceManager.requiredGet(AppApi::class.java).followUser(userId)
                }
            }
            // 更新对应用户关注项目
            UserFollowCache.putFollowValue(userId, !followed)
        }.invokeOnCompletion {
            // This runs however the job ends, including a cancelled dialog or a failed request, so
            // the loading flag is always cleared.
            uiController.setLoading(false)
        }
    }

    /**
     * Naming CommonBaseUseCase picks that supertype's release among the inherited ones, and the
     * wrapped controller is then released separately.
     */
    override fun release() {
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

}
