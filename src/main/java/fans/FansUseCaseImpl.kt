/*
 * Backs the fans list. Paged followers are merged with the global follow cache, so each row's
 * subscription flag reflects follows changed elsewhere. Follow toggles call AppApi and then write
 * to that cache. Loading and dialogs go through the delegated UiController.
 */
package fans

import android.content.Context
import androidx.activity.a_2
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.util2.UserFollowCache
import b4.g1_2
import b4.h_2
import c0.c1_2
import com.hh.emo.lib.res.user.FollowOrFansItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import jq.p0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mq.t0_2
import app.service2.AppApi
import usecase.CommonBaseUseCase

class FansUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by uiController, FansActions {

    /**
     * Built from the fetcher's paged flow and the inherited job, before the follow cache is merged
     * in below.
     */
    private val fansState = h_2.a(FansListFetcher().pagedFlow(), job)

    // 合并数据源流
    val dataListObservableDto: Flow<g1_2<FollowOrFansItemResDto>> = c1_2.G(
        t0_2(
            fansState, UserFollowCache.getFollowStore()
        ) { pagingData: g1_2<FollowOrFansItemResDto>, dataMap: Map<String, Any>? ->
            a_2.N(pagingData) { itemDto: FollowOrFansItemResDto ->
                // 以全局关注缓存中的状态覆盖用户的 isSubscribed，缓存中没有时保留原值
                itemDto.copy(user = itemDto.user.copy(isSubscribed = dataMap?.get(itemDto.user.userId) as? Boolean ?: itemDto.user.isSubscribed))
            }
        },
        p0_2.b
    )

    override fun pagingFlow(): Flow<g1_2<FollowOrFansItemResDto>> = dataListObservableDto

    override fun release() {
        // A qualifier is needed because release is also inherited through UiController. The
        // delegated controller is then released separately.
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

    override fun onFollowClick(context: Context, userId: String, isSubscribed: Boolean) {
        // Here isSubscribed is the state before the click, so true means an unfollow request that
        // must be confirmed first.
        job.launch(r_2()) {
            if (isSubscribed) {
                // 取消关注时弹确认框，取消则不再继续
                confirmDialogOrError(content = n_2.h(com.hh.emo.R.string.res_str_tip23))
            }
            setLoading(true)
            j0_2.b {
                if (isSubscribed) {
                    ServiceManager.requiredGet(AppApi::class.java).unfollowUser(userId)
                } else {
                    ServiceManager.requiredGet(AppApi::class.java).followUser(userId)
                }
            }
            // 更新全局关注缓存
            UserFollowCache.putFollowValue(userId, !isSubscribed)
        }.invokeOnCompletion {
            // This runs however the coroutine ends, whether it completes, fails or is cancelled by
            // the dialog, so loading is always cleared.
            setLoading(false)
        }
    }

}
