/*
 * Loads and publishes the outcome of a finished video call. On construction a coroutine waits,
 * fetches the room for roomId, reads the current user, emits a VideoCallResultVoDto to result and
 * then Success to viewState, or Error if anything throws. The video card refresh runs in either
 * case. toFinish submits a non-null score, ignores failures and then requests finish, and UI
 * control calls go to the wrapped UiControllerImpl.
 */
package app.videocall.result

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.service2.AppCacheService
import app.service2.UserService
import com.hh.emo.videocall.module.video_call_result.domain.VideoCallResultViewState
import com.hh.emo.videocall.module.video_call_result.domain.VideoCallResultVoDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.x_2
import com.xiaojinzi.support.ktx.z_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.CommonBaseUseCase

class VideoCallResultViewModelImpl private constructor(
    private val uiController: UiController,
) :
    CommonBaseUseCase(),
    VideoCallResultViewModel,
    UiController by uiController {

    /**
     * The public constructor always supplies a fresh UiControllerImpl for delegation.
     */
    constructor() : this(uiController = UiControllerImpl())

    override val roomId: x_2<String> = z_2.a()
    override val viewState = h0_2.a<VideoCallResultViewState>(VideoCallResultViewState.Loading, false)
    override val result = h0_2.a<VideoCallResultVoDto?>(null, false)
    override val score = h0_2.a<Int?>(null, false)

    init {

        scope.launch(r_2()) {

            try {

                // roomId is read only after this wait, so its value at that point is the one
                // fetched.
                delay(2000)

                // 获取结算信息
                val resVal =
                    ServiceManager
                        .requiredGet<AppApi>()
                        .getVideoCallRoom(
                            this@VideoCallResultViewModelImpl.roomId.value
                        )

                if ("hangup" != resVal.state) {
                    n_2.f()
                }

                val userInfo = ServiceManager
                    .requiredGet<UserService>()
                    .userInfoObservableDto
                    .first()

                withContext(Dispatchers.Default) {

                    // isUserHangUp is true for a user when hangup_by is their own id, and true for
                    // a streamer when hangup_by is someone else. For example, a streamer with id 7
                    // and hangup_by 9 gives true. It is null with no user info or neither role.
                    // Gift totals come from reduceOrNull, so amounts 10 and 5 give 15, while null
                    // or empty gifts give null.
                    result.emit(
                        VideoCallResultVoDto(
                            duration = resVal.chat_time,
                            isUserHangUp = if (userInfo == null) null else if (userInfo.isUser()) resVal.hangup_by == userInfo.userId else if (userInfo.isStreamer()) resVal.hangup_by != userInfo.userId else null,
                            userVideoCallCost = resVal.chat_cost,
                            userGiftCost = resVal.gifts?.map { it.amount }?.reduceOrNull { acc, d -> acc + d },
                            anchorVideoCallIncome = resVal.arrive_amount,
                            anchorGiftIncome = resVal.gifts?.map { it.arrive_amount }
                                ?.reduceOrNull { acc, d -> acc + d },
                        )
                    )

                }

                viewState.emit(VideoCallResultViewState.Success)

            } catch (e: Exception) {
                // Any failure, including in the fetch or the user lookup, ends on Error instead of
                // leaving Loading.
                viewState.emit(VideoCallResultViewState.Error)
            } finally {
                ServiceManager
                    .requiredGet<AppCacheService>()
                    .refreshVideoCardInfo(1000L)
            }

        }

    }

    /**
     * Both supertypes supply release, so this override has to call each one explicitly.
     */
    override fun release() {
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

    override fun toFinish() {
        scope.launch(r_2()) {
            try {
                // first takes the current score, and a null score skips submission. Submit errors
                // are swallowed so that the requestFinish call still runs.
                score.first()?.let {
                    score: Int ->
                    ServiceManager
                        .requiredGet<AppApi>()
                        .submitVideoCallScore(
                            roomId.value,
                            score
                        )
                }
            } catch (e: Exception) {

            }
            requestFinish()
        }
    }

}
