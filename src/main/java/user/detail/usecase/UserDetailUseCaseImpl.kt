/*
 * Implements the user detail contract by keeping each part of the screen in its own holder.
 * initData fills these holders: it fetches the profile and images from AppApi for the current
 * userId, then loads gifts and videos. Building the object starts a refresh and starts collecting
 * a paging flow built from this instance. Each action launches a coroutine in scope, and the
 * follow and block actions bracket their network call with setLoading. UI controller calls go to
 * the injected controller, which release also frees.
 */
package user.detail.usecase

import android.content.Context
import c0.c1_2
import com.hh.emo.R
import com.hh.emo.lib.res.common.DataLoadState
import com.hh.emo.lib.res.main.StateDto
import com.hh.emo.lib.res.user.UserGiftItemDto
import com.hh.emo.lib.res.user.UserImagesDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.lib.res.user.UserVideosDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.x_2
import com.xiaojinzi.support.ktx.z_2
import androidx.paging.PagingData
import kotlinx.coroutines.launch
import mq.g_2
import mq.o0_2
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import route.openRoute
import app.service.MediaService
import usecase.CommonBaseUseCase
import app.service2.AppApi
import app.service2.UserService
import app.service2.VideoCallDirection
import app.util2.UserFollowCache
import app.util2.showResToast

class UserDetailUseCaseImpl(
    private val controller: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by controller, UserDetailUseCase {

    override fun getUserId(): x_2<String> = userId
    override fun getUserInfo(): g_2<UserInfoResDto?> = userInfo
    override fun getGifts(): g_2<List<UserGiftItemDto>> = gifts
    override fun getVideos(): g_2<List<UserVideosDto>> = videos
    override fun getImages(): g_2<List<UserImagesDto>?> = images
    override fun getLoadState(): g_2<DataLoadState> = loadState


    /**
     * initData and the navigation actions read userId.value, but nothing in this class writes it,
     * so callers must set the id on this holder.
     */
    internal val userId: x_2<String> = z_2.a()
    internal val userInfo = h0_2.a<UserInfoResDto?>(null, false)
    private val images = h0_2.a<List<UserImagesDto>?>(null, false)
    internal val gifts = h0_2.a(listOf<UserGiftItemDto>(), false)
    internal val videos = h0_2.a(listOf<UserVideosDto>(), false)
    internal val loadState = h0_2.a(DataLoadState.STATE_NORMAL, false)

    /**
     * It is collected in init with an empty body, so the flow runs for as long as that coroutine
     * lives in scope.
     */
    private val stateFlow: g_2<PagingData<StateDto>> = UserStateFlowBuilder(this).build()

    /**
     * Both calls launch separate coroutines in scope, so these two lines do not decide which one
     * makes progress first.
     */
    init {
        refresh()
        scope.launch(r_2()) {
            stateFlow.collect { }
        }
    }

    override fun refresh() {
        scope.launch(r_2()) {
            initData()
        }
    }

    /**
     * The steps run one after another, so an exception from getUserInfo skips the images, gifts
     * and videos for this call.
     */
    override suspend fun initData() {
        super.initData()
        val data = ServiceManager.requiredGet(AppApi::class.java).getUserInfo(userId.value)
        userInfo.value = data
        val userImages = ServiceManager.requiredGet(AppApi::class.java).getImages(userId.value)
        images.value = userImages
        // The gift wall and the videos after the profile (each keeps its content on a failure).
        loadGiftData()
        loadVideoData()
    }

    override fun release() {
        // Both CommonBaseUseCase and the delegated UiController supply release, so the qualifier
        // picks the base class and the next line frees the controller.
        super<CommonBaseUseCase>.release()
        controller.release()
    }

    override fun toSendGiftView(context: Context) {
        scope.launch(r_2()) {
            Router.with(context)
                .hostAndPath("user/giftSend")
                .putString("targetUserId", userId.value)
                .forward()
        }
    }

    override fun toTargetUserGiftListView(context: Context) {
        scope.launch(r_2()) {
            val userInfo: UserInfoResDto = c1_2.D(o0_2(userInfo))
            // A streamer's gift list opens with VideoCallDirection.Received, and any other user's
            // list opens with Send.
            Router.with(context)
                .hostAndPath("user/giftGetList")
                .putString("targetUserId", userId.value)
                .putSerializable(
                    "giftType",
                    if (userInfo.isStreamer()) VideoCallDirection.Received
                    else VideoCallDirection.Send
                )
                .forward()
        }
    }

    override fun onFollowClick(context: Context) {
        scope.launch(r_2()) {
            setLoading(true)
            // The call stops here if either the shown profile or the signed-in user's profile is
            // null.
            val userInfo = c1_2.D(userInfo) ?: return@launch
            val userInfo2 = c1_2.F(
                ServiceManager.requiredGet(UserService::class.java)
                    .userInfoObservableDto
            ) ?: return@launch
            // 不能关注自己
            if (userInfo2.userId == userInfo.userId) {
                return@launch
            }
            // The branch follows the cached isSubscribed flag. When it is false, followUser runs,
            // the cache records true, and the holder gets a copy with isSubscribed = true. The
            // else branch does the reverse.
            if (!userInfo.isSubscribed) {
                j0_2.b {
                    ServiceManager.requiredGet(AppApi::class.java).followUser(userInfo.userId)
                }
                UserFollowCache.putFollowValue(userInfo.userId, true)
                this@UserDetailUseCaseImpl.userInfo.a(userInfo.copy(isSubscribed = true))
            } else {
                j0_2.b {
                    ServiceManager.requiredGet(AppApi::class.java).unfollowUser(userInfo.userId)
                }
                UserFollowCache.putFollowValue(userInfo.userId, false)
                this@UserDetailUseCaseImpl.userInfo.a(userInfo.copy(isSubscribed = false))
            }
        }.apply {
            // This runs on every outcome, including the early returns, so the loading state is
            // cleared even when the click does nothing.
            invokeOnCompletion {
                setLoading(false)
            }
        }
    }

    override fun onMoreAction(context: Context) {
        scope.launch(r_2()) {
            val itemList = arrayOf(
                n_2.h(R.string.res_str_invite_share),
                n_2.h(R.string.res_str_report),
                n_2.h(R.string.res_str_desc76),
                n_2.h(R.string.res_str_cancel),
            )
            // The returned index matches the order of itemList: 0 share, 1 report, 2 block, 3
            // cancel. Cancel, and any other index, matches no branch below and does nothing.
            val index = ServiceManager.requiredGet(MediaService::class.java)
                .menuSelect(context, itemList.toList())
            when (index) {

                // 邀请分享
                0 -> {
                    context.openRoute("home/share")
                }
                // 举报用户
                1 -> {
                    Router.with(context)
                        .hostAndPath("user/Report")
                        .putString("targetUserId", userId.value)
                        .forward()
                }
                // 拉黑
                2 -> {
                    val tipDto = n_2.h(R.string.res_str_tip72)
                    confirmDialogOrError(
                        content = tipDto,
                    )
                    // Loading stays on only around addBlack. The finally clears it after either
                    // the success toast or the failure toast. Only Exception is caught.
                    setLoading(true)
                    try {
                        ServiceManager.requiredGet(AppApi::class.java).addBlack(userId.value)
                        showResToast(contentRsd = R.string.res_str_tip48)
                    } catch (e: Exception) {
                        showResToast(contentRsd = R.string.res_str_tip49)
                    } finally {
                        setLoading(false)
                    }
                }
            }
        }
    }
}
