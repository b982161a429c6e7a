/*
 * Runs the square moments screen by handing UI, dialog, user-action and paging-event work to
 * helper objects that Parts builds together. Pages come from SquareMomentsSource and are cached in
 * scope. They are then merged with the follow cache, so each item's isSubscribed shows the latest
 * local follow state. A follow click calls the follow or unfollow API, then writes the new value
 * to that cache, which makes the merged list emit again. A filtered event flow triggers load-more,
 * and release tears down the base and all four delegates.
 */
package square.state

import android.content.Context
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.util2.UserFollowCache
import com.hh.emo.lib.res.main.StateDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import login.usecase.UserActionHandler as StateUseCase
import login.usecase.StateUseCaseImpl
import usecase.CommonBaseUseCase
import usecase.CommonDialogUseCase
import usecase.CommonDialogUseCaseImpl
import usecase.PagingEvents as PagingUseCase
import usecase.PagingViewModel

/**
 * A single Parts instance comes in through this private constructor, so the same dialog delegate
 * can be passed to the superclass and also kept in a field.
 */
class SquareStateUseCaseImpl private constructor(
    parts: Parts,
) : CommonBaseUseCase(parts.viewModelDelegate),
    SquareStateUseCase {

    constructor() : this(Parts())

    private val viewModelDelegate: CommonDialogUseCase = parts.viewModelDelegate
    private val stateHolder: UiController = parts.stateHolder
    private val serviceDelegate: StateUseCase = parts.serviceDelegate
    private val momentsDelegate: PagingUseCase = parts.momentsDelegate

    /**
     * Must be declared before stateDataFlow, which reads it during initialization. cachedIn keeps
     * loaded pages for scope, so the combine below reuses them instead of reloading.
     */
    private val stateFlow: Flow<
            PagingData<StateDto>,
            > = SquareMomentsSource().pagedFlow().cachedIn(scope)

    /**
     * Emits again whenever either the paging data or the follow map changes. For example, a map of
     * {u1: true} turns a u1 item with isSubscribed false into true, while users missing from the
     * map keep their server value.
     */
    private val stateDataFlow: Flow<
            PagingData<StateDto>,
            > = UserFollowCache.getFollowStore().let { followStore ->
        combine(stateFlow, followStore) { stateDto: PagingData<StateDto>, followMap: Map<String, Any?>? ->
            stateDto.map { stateDto: StateDto ->
                val userInfoDto: UserInfoResDto = stateDto.userInfo
                // The as? cast gives null for a null map, a missing key or a non-Boolean value,
                // and each of these falls back to the item's own flag.
                val value: Boolean? = followMap?.get(stateDto.userInfo.userId) as? Boolean
                stateDto.copy(
                    userInfo = userInfoDto.copy(
                        isSubscribed = value ?: stateDto.userInfo.isSubscribed
                    )
                )
            }
        }.flowOn(
            context = Dispatchers.Default
        )
    }

    /**
     * serviceDelegate is wired to the same state holder, dialog delegate and paging delegate that
     * the outer class keeps, so its loading, dialogs and callbacks surface through this use case.
     */
    private class Parts {
        val stateHolder: UiControllerImpl = UiControllerImpl()
        val viewModelDelegate: CommonDialogUseCaseImpl =
            CommonDialogUseCaseImpl()
        val momentsDelegate: PagingViewModel = PagingViewModel()
        val serviceDelegate: StateUseCase = StateUseCaseImpl(
            commonUseCase = stateHolder,
            commonDialogUseCase = viewModelDelegate,
            callback = momentsDelegate,
        )
    }

    init {

        // Only events equal to this exact flag string pass, and all other values on the bus are
        // ignored.
        val stateRefresh: Flow<Any?> = s_2.b.filter {
            it == "EmoStateRefreshEventFlag"
        }

        // Collection lives in scope, so it stops when that scope is cancelled.
        stateRefresh.onEach {
            triggerLoadMore()
        }
            .launchIn(scope)

    }

    /**
     * The helpers built in Parts belong to this instance, so each one is released here after the
     * base.
     */
    override fun release() {
        super<CommonBaseUseCase>.release()
        stateHolder.release()
        viewModelDelegate.release()
        serviceDelegate.release()
        momentsDelegate.release()
    }

    /**
     * isFollowed is the current state, so true unfollows and false follows.
     */
    override fun onItemFollowClick(context: Context, userId: String, isFollowed: Boolean) {
        val job = scope.launch(r_2()) {
            setLoading(true)
            j0_2.b {
                // 调用接口
                if (isFollowed) {
                    ServiceManager.requiredGet(AppApi::class.java).unfollowUser(userId)
                } else {
                    ServiceManager.requiredGet(AppApi::class.java).followUser(userId)
                }
            }
            // Runs only after the API block has returned, and the negated value then drives
            // stateDataFlow to re-emit with the new flag.
            UserFollowCache.putFollowValue(userId, !isFollowed)
        }
        // invokeOnCompletion fires on success, failure or cancellation, so the loading flag set
        // above is cleared in every case.
        job.invokeOnCompletion {
            setLoading(false)
        }
    }

    override val finishEvents: Flow<Unit>
        get() = stateHolder.finishEvents

    override fun showToast(content: String, duration: Int) {
        stateHolder.showToast(content, duration)
    }

    override val tipEvents: Flow<TipBean>
        get() {
            return stateHolder.tipEvents
        }

    override fun showMoreMenu(context: Context, targetUserId: String) {
        serviceDelegate.showMoreMenu(context, targetUserId)
    }

    override fun loadMoreEvents(): Flow<Unit> = momentsDelegate.loadMoreEvents()

    override fun requestFinish() {
        stateHolder.requestFinish()
    }

    override fun setLoading(loading: Boolean) {
        stateHolder.setLoading(loading)
    }

    override val loadingState: Flow<Boolean>
        get() {
            return stateHolder.loadingState
        }

    override fun showToastRes(resId: Int, duration: Int) {
        stateHolder.showToastRes(resId, duration)
    }

    /**
     * Consumers get the list merged with follow state, not the raw cached pages.
     */
    override fun pagingFlow(): Flow<PagingData<StateDto>> = stateDataFlow

    override fun triggerLoadMore() {
        momentsDelegate.triggerLoadMore()
    }

    override fun showDeleteMenu(context: Context, stateId: String) {
        serviceDelegate.showDeleteMenu(context, stateId)
    }

    override fun retryEvents(): Flow<Unit> = momentsDelegate.retryEvents()

}
