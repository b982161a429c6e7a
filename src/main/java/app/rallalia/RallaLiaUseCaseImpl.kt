/*
 * Runs a timed match: it asks AppApi to start a match, waits for an IM custom message that
 * acknowledges that match id, then fetches room and partner info and routes to the video call
 * page. Three values are shared between the coroutines: the match state, the pending match id and
 * the partner's user info. One collector on the match state runs a 15 s failure timer while the
 * state is Matching. The IM collector acts only while the state is Matching and the message id
 * equals the pending id.
 */
package app.rallalia

import app.service.IMService as ImService
import c0.c1_2
import app.util2.logError
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.chat.EmoCyraTraItemMessageDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.await
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.o
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.w_2
import usecase.CommonBaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import gift.model.DisplayMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.service2.AppApi

private const val TAG = "RallaLiaUseCase"

/**
 * UI control calls are delegated to delegateUiController, which release() also releases.
 */
class RallaLiaUseCaseImpl(
    private val delegateUiController: UiController = UiControllerImpl(),
) :
    CommonBaseUseCase(),
    UiController by delegateUiController,
    RallaLiaUseCase {

    /**
     * Starts at Init and is written by retryMatch, the timer and the ack handler.
     */
    internal val matchState: b0_2<MatchState> =
        h0_2.a(MatchState.Init, false)


    internal val userInfoState: b0_2<UserInfoResDto?> =
        h0_2.a(null, false)

    /**
     * Holds the id returned by the latest rallaLia call and is cleared whenever the state leaves
     * Matching, so late acks stop matching.
     */
    internal val matchIdSignal: b0_2<String?> =
        h0_2.a(null, false)

    init {
        // A first match request starts as soon as the object is built.
        retryMatch()
        // This local is captured by the collector below and holds the running timeout coroutine.
        var matchJob: Job? = null

        // 倒计时逻辑
        c1_2.w(matchState)
            .onEach { newState: MatchState ->
                when (newState) {
                    MatchState.Matching -> {
                        // Cancelling first means that re-entering Matching restarts the window
                        // instead of leaving two timers running.
                        matchJob?.cancel()
                        matchJob = scope.launch(r_2()) {
                            // 15_000 ms is 15 s without a successful match before the state turns
                            // to MatchFailed.
                            delay(15_000)
                            matchState.emit(MatchState.MatchFailed)
                        }
                    }
                    else -> {
                        // Any other state stops the timer and drops the pending id.
                        matchJob?.cancel()
                        matchJob = null
                        matchIdSignal.emit(null)
                    }
                }
            }
            .launchIn(scope)

        // 监听消息处理
        val imService = ServiceManager.get(ImService::class.java)

        (imService?.receiveNewCustomMessageEventObservableDto ?: emptyFlow())
            .map { parser.MessageContentParser.parse(it.content) }
            .filter { it is EmoCyraTraItemMessageDto }
            .map { it as EmoCyraTraItemMessageDto }
            .flowOn(Dispatchers.IO)
            .onEach { message: EmoCyraTraItemMessageDto ->
                w_2.a.a("收到 ack, message = $message", TAG)

                val currentState = matchState.first()
                // Acks that arrive outside Matching are ignored.
                if (currentState != MatchState.Matching) {
                    return@onEach
                }

                try {
                    val matchId = message.content.id
                    val stateMatchId = matchIdSignal.first()
                    // An ack for an older or unknown request is ignored.
                    if (matchId != stateMatchId) {
                        return@onEach
                    }

                    // ack响应请求
                    ServiceManager.requiredGet(AppApi::class.java).rallaLiaAckResponse(matchId)

                    // If this call throws, the outer catch marks the match as failed.
                    val matchInfo: ChatRoomWithTokenDto =
                        ServiceManager.requiredGet(AppApi::class.java).getRoomInfoByRallaLiaId(matchId)
                    w_2.a.a("获取房间信息成功: $matchInfo", TAG)

                    // Emitting this state runs the else branch above, which cancels the timer and
                    // clears matchIdSignal.
                    matchState.emit(MatchState.MatchSuccess)

                    // 获取对方用户信息, 失败时忽略
                    try {
                        // Because of the inner try, a failure here keeps the previous
                        // userInfoState and the match still succeeds.
                        val inviteInfo = ServiceManager.requiredGet(AppApi::class.java)
                            .getUserInfo(message.content.user.userId)
                        userInfoState.emit(inviteInfo)
                    } catch (e: Exception) {
                    }

                    // 展示匹配成功页2s再跳转
                    delay(2000)

                    // With no context, the handler stops after MatchSuccess and neither navigates
                    // nor finishes.
                    val context = o.a.b() ?: return@onEach
                    Router.with(context)
                        .hostAndPath("videoCall/main")
                        .putSerializable("videoMode", DisplayMode.VideoCard)
                        .putParcelable("inviter", matchInfo)
                        .await()
                    // Finish is requested only after the routed page's await returns.
                    requestFinish()
                } catch (e: Exception) {
                    // Any failure on the ack path clears the partner info and reports MatchFailed.
                    userInfoState.emit(null)
                    matchState.emit(MatchState.MatchFailed)
                }
            }
            .launchIn(scope)
    }

    override fun release() {
        super.release()
        // The base use case is released before the delegated UI controller.
        delegateUiController.release()
    }

    override fun userInfoFlow(): Flow<UserInfoResDto?> {
        return userInfoState
    }

    override fun matchStateFlow(): Flow<MatchState> {
        return matchState
    }

    override fun retryMatch() {
        scope.launch(r_2()) {
            try {
                val matchId: String = ServiceManager.requiredGet(AppApi::class.java).rallaLia()
                // The id is emitted before Matching so that the ack handler already has the id
                // once the state says Matching.
                matchIdSignal.emit(matchId)
                // 发起匹配成功, 等待ack
                matchState.emit(MatchState.Matching)
            } catch (e: Exception) {
                // 发起匹配失败
                e.logError()
                // A failed start, such as a thrown API error, goes straight to MatchFailed without
                // starting the timer.
                matchState.emit(MatchState.MatchFailed)
            }
        }
    }

}
