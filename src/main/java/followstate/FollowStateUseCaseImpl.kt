/*
 * Pages StateDto items from FollowMomentsSource, caches them in the use case scope, and combines
 * them with UserFollowCache's follow store so each item's isSubscribed reflects local toggles. For
 * example, a cached true for a userId shows that user as subscribed even if the server sent false,
 * while a missing or non-Boolean entry keeps the server value. toggleFollow sends the request on
 * scope, writes the new state into UserFollowCache and wraps the work in loading state. UI calls
 * go to a UiControllerImpl, menu actions to a StateUseCaseImpl sharing that controller and dialog
 * helper, and release tears all of them down.
 */
package followstate

import android.content.Context

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import app.mvvm.UiController
import app.mvvm.UiControllerImpl

import app.util2.UserFollowCache

import com.hh.emo.lib.res.main.StateDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.r_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import login.usecase.StateUseCaseImpl
import login.usecase.UserActionHandler

import app.service2.AppApi

import usecase.CommonBaseUseCase
import usecase.CommonDialogUseCaseImpl

/**
 * The private constructor lets one controller and one dialog helper be shared by the base class,
 * interface delegation and followDelegate.
 */
class FollowStateUseCaseImpl private constructor(
    private val stateDelegate: UiControllerImpl,
    private val dialogScope: CommonDialogUseCaseImpl,
) : CommonBaseUseCase(dialogScope), UiController by stateDelegate, FollowStateService {

    constructor() : this(
        UiControllerImpl(),
        CommonDialogUseCaseImpl()
    )

    private val followDelegate: UserActionHandler = StateUseCaseImpl(stateDelegate, dialogScope)

    /**
     * cachedIn keeps loaded pages in scope so that collectors, including the combine below, reuse
     * them instead of reloading.
     */
    private val mutableState = FollowMomentsSource().pagedFlow().cachedIn(scope)

    // Overlays the locally cached follow states onto the paged items
    private val dataList = combine(
        mutableState,
        UserFollowCache.getFollowStore()
    ) { t1, t2 ->
        t1.map { stateDto ->
            stateDto.copy(
                userInfo = stateDto.userInfo.copy(isSubscribed = t2?.get(stateDto.userInfo.userId) as? Boolean ?: stateDto.userInfo.isSubscribed)
            )
        }
    }.flowOn(Dispatchers.Default)

    /**
     * The base is released first, then each delegate; followDelegate was built on stateDelegate
     * and dialogScope, which are also released here directly.
     */
    override fun release() {
        super.release()
        stateDelegate.release()
        dialogScope.release()
        followDelegate.release()
    }

    override fun toggleFollow(context: Context, userId: String, follow: Boolean) {
        scope.launch(r_2()) {
            stateDelegate.setLoading(true)
            // follow is the current state, so the request reverses it
            j0_2.b {
                if (follow) {
                    ServiceManager.requiredGet(AppApi::class.java).unfollowUser(userId)
                } else {
                    ServiceManager.requiredGet(AppApi::class.java).followUser(userId)
                }
            }
            // Storing the flipped value in the follow store is what makes dataList show the new
            // subscription state.
            UserFollowCache.putFollowValue(userId, !follow)
        }.invokeOnCompletion {
            stateDelegate.setLoading(false)
        }
    }

    override fun showMoreMenu(context: Context, targetUserId: String) {
        followDelegate.showMoreMenu(context, targetUserId)
    }

    override fun showDeleteMenu(context: Context, stateId: String) {
        followDelegate.showDeleteMenu(context, stateId)
    }

    /**
     * Returns the overlaid flow rather than the raw paged one, so the UI sees local follow
     * changes.
     */
    override fun pagingFlow(): Flow<PagingData<StateDto>> {
        return dataList
    }

}
