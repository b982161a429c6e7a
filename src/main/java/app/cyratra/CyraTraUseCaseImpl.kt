/*
 * Keeps a list of orders, a permission flag and a loading flag, and turns one chosen order into a
 * video call. refreshCyraTraState sets mHasMore from whether the refreshed anchor permissions
 * contain the code "accept_video_chat_match". mHasMore then gates refreshCyraTraList, which loads
 * the list from AppApi or emits an empty one. The init block wires the flows so that, while
 * mHasMore is true, each new custom IM message and each change of the flag to true reloads the
 * list. cyraTra looks up an order by id in the current list, starts the match, fetches its room,
 * then routes to the video call screen.
 */
package app.cyratra

import android.content.Context
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.user.AnchorPermissionsItemResDto
import com.hh.emo.lib.res.user.CyraTraListItemResDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.w_2
import app.service.IMService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.service2.AppCacheService
import app.service2.MainTabObservables
import app.service2.UserService
import app.util2.showErrorToast as handleError
import usecase.CommonBaseUseCase
import kotlinx.coroutines.delay
import gift.model.DisplayMode
import java.io.File

class CyraTraUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), CyraTraUseCase, UiController by uiController {

    internal val cyraTraSoundFile = File(n_2.c().cacheDir, "cyraTraAdd.mp3")

    private val mCyraTraEnabled = h0_2.a(true, false) as b0_2<Boolean>
    override val cyraTraEnabled: a0_2<Boolean>
        get() = mCyraTraEnabled

    private val mRobOrders = h0_2.a(ArrayList<CyraTraListItemResDto>(), false) as b0_2<MutableList<CyraTraListItemResDto>>
    override val robOrders: Flow<List<CyraTraListItemResDto>>
        get() = mRobOrders

    /** The match orders, as the order message handler updates them. */
    internal val cyraTraList: b0_2<MutableList<CyraTraListItemResDto>> get() = mRobOrders

    override fun cyraTra(context: Context, cyraTraId: String) {
        // Loading is switched on inside the coroutine but switched off in invokeOnCompletion, so
        // it clears after success, failure, cancellation and the early return alike.
        scope.launch(r_2()) {
            w_2.a("start1 cyraTra", "CyraTraUseCase")
            setLoading(true)
            try {
                // The flag is raised before the lookup so that the finally block lowers it on
                // every path, including when no order matches.
                ServiceManager.requiredGet(MainTabObservables::class.java).isCyraTraNowObservableDto.emit(true)
                // Reads a single snapshot of the current list; an unknown id ends the coroutine
                // without an error, and completion then only clears loading.
                val startCyraTra: CyraTraListItemResDto = mRobOrders.first().find { it.id == cyraTraId } ?: return@launch
                w_2.a("start2 cyraTra, value = $startCyraTra", "CyraTraUseCase")
                // The id that cyraTra returns is the key for the room lookup; a failure in either
                // call throws through finally into invokeOnCompletion.
                val matchId: String = ServiceManager.requiredGet(AppApi::class.java).cyraTra(startCyraTra.id)
                val roomInfoByRallaLiaId: ChatRoomWithTokenDto = ServiceManager.requiredGet(AppApi::class.java).getRoomInfoByRallaLiaId(matchId)
                w_2.a("success cyraTra, value = $roomInfoByRallaLiaId", "CyraTraUseCase")
                // The two-second wait runs while loading and the flag are both still set, because
                // both are reset only after navigation.
                delay(2000)
                Router.with(context)
                    .hostAndPath("videoCall/main")
                    .putSerializable("videoMode", DisplayMode.VideoCard)
                    .putParcelable("invitee", roomInfoByRallaLiaId)
                    .forward()
            } finally {
                ServiceManager.requiredGet(MainTabObservables::class.java).isCyraTraNowObservableDto.emit(false)
            }
        }.invokeOnCompletion {
            // The cause is non-null for a thrown exception or a cancellation and is passed to
            // showErrorToast, imported here as handleError.
            if (it != null) {
                it.handleError()
            }
            setLoading(false)
        }
    }

    override fun refreshCyraTraState() {
        scope.launch(r_2()) {
            // With no user info the coroutine returns and mHasMore keeps its previous value, which
            // starts as false.
            ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first() ?: return@launch
            // 抢单状态刷新的时候刷新一下 Kol 权限, 这样保证了权限是最新的
            ServiceManager.requiredGet(AppCacheService::class.java).refreshAnchorPermissions().join()
            // 刷新是否有权利看见抢单
            val anchorPermissions: List<AnchorPermissionsItemResDto> = ServiceManager.requiredGet(AppCacheService::class.java).anchorPermissionsObservableDto.first().orEmpty()
            // True only when some permission carries the exact code; an empty permission list
            // emits false.
            mHasMore.emit(anchorPermissions.find {
                it.code == "accept_video_chat_match"
            } != null)
        }
    }

    override fun release() {
        super.release()
        // The base use case is released first, then the delegated UI controller.
        uiController.release()
    }

    override fun refreshCyraTraList() {
        scope.launch(r_2()) {
            mIsLoading.emit(true)
            try {
                j0_2.b {
                    // When mHasMore is false the list is replaced by an empty one, so orders
                    // loaded earlier do not stay visible.
                    val robOrders: MutableList<CyraTraListItemResDto> = if (mHasMore.first()) {
                        try {
                            ServiceManager.requiredGet(AppApi::class.java).getCyraTraList().toMutableList()
                        } catch (e: Exception) {
                            w_2.a("cyraTraList get fail = ${e.message}", "CyraTraUseCase")
                            ArrayList()
                        }
                    } else {
                        ArrayList()
                    }
                    mRobOrders.emit(robOrders)
                }
            } catch (ignored: Exception) {
                // a failed refresh only ends the loading state
            }
            mIsLoading.emit(false)
        }
    }

    private val mIsLoading = h0_2.a(false, false) as b0_2<Boolean>

    override val isLoading: Flow<Boolean>
        get() = mIsLoading

    /**
     * Starts false, so a list refresh that reads it before refreshCyraTraState has emitted yields
     * an empty list.
     */
    private val mHasMore = h0_2.a(false, false) as b0_2<Boolean>

    override val hasMore: Flow<Boolean>
        get() = mHasMore

    init {

        // 有抢单权限时才监听自定义消息
        mHasMore
            .flatMapLatest { hasPermission ->
                if (hasPermission) {
                    // IMService is looked up with get, which may be null; without it no message
                    // triggers a refresh.
                    ServiceManager.get(IMService::class.java)?.receiveNewCustomMessageEventObservableDto ?: emptyFlow()
                } else {
                    emptyFlow()
                }
            }
            .map { }
            .onEach {
                refreshCyraTraList()
            }
            .flowOn(Dispatchers.IO)
            .launchIn(scope)

        // Reload the list whenever the permission changes to true
        mHasMore
            .distinctUntilChanged()
            .onEach { hasPermission ->
                if (hasPermission) {
                    refreshCyraTraList()
                }
            }
            .launchIn(scope)

        mRobOrders
            .onEach {
                w_2.a("cyraTraList size = ${it.size}", "CyraTraUseCase")
            }
            .launchIn(scope)

        // Both refreshes run concurrently; the list only loads orders if mHasMore is already true
        // when it is read, and loads them again when the permission turns true later.
        refreshCyraTraState()

        refreshCyraTraList()

    }

}
