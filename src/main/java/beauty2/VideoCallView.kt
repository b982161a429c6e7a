/*
 * Sets out the whole contract a video-call screen works against. It joins paging, UI control, view
 * state, beauty, call state and use-case interfaces. It adds call and room info, call timer,
 * balance, camera, mic and speaker toggles, chat input, gifts and tips. Observable values are b0_2
 * or f0_2 holders or Flows. Single events, finish and scroll to bottom, are MutableSharedFlows
 * that the screen collects.
 */
package beauty2

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.TextureView
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import call.CallInfo
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.f0_2
import app.mvvm.UiController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import usecase.PagingStateUseCase
import kotlin.coroutines.CoroutineContext

interface VideoCallView : PagingStateUseCase,
    UiController,
    ViewStateHolder,
    BeautyRepository,
    VideoCallState,
    VideoCallUseCase {

    // 通话信息，房间（主叫或被叫带来的）和待进入的房间
    val callInfo: b0_2<CallInfo>
    val chatRoom: b0_2<ChatRoomWithTokenDto>
    val pendingChatRoom: b0_2<ChatRoomWithTokenDto>

    // 通话时长 "mm:ss"
    val callTimeText: Flow<String>
    val userBalanceObservableDto: b0_2<Long?>
    val latestGift: b0_2<Any?>

    // 开/关 摄像头，静音/放开 本地音频，扬声器
    val isCameraOn: f0_2<Boolean>
    val isMicOn: f0_2<Boolean>
    val isSpeakerOn: f0_2<Boolean>

    val isInputMode: b0_2<Boolean>
    val finishEvent: MutableSharedFlow<Unit>
    val isShowCallTip: b0_2<Boolean>
    /**
     * Charging status and the count of charged seconds are read-only Flows, so the screen can
     * observe them but not set them.
     */
    val isChargeStarted: Flow<Boolean>
    val chargedSeconds: Flow<Long>
    val isShowBalanceTip: b0_2<Boolean>
    val giftList: b0_2<List<Any>>
    val userInputFlow: b0_2<String>
    val scrollToBottomEvent: MutableSharedFlow<Unit>
    val isShowMask: Flow<Boolean>

    fun lifecycleOnCreate()
    fun lifecycleOnResume()
    fun lifecycleOnPause()
    fun lifecycleOnDestroy()

    /**
     * Returns the Job it starts in the given coroutineContext, so the caller can cancel or wait
     * for the recharge work.
     */
    fun toRecharge(context: Context, coroutineContext: CoroutineContext): Job
    fun toggleCloseOrOpenMicrophone()
    fun toggleCloseOrOpenCamera()
    fun switchCamera()

    /**
     * The caller gets a Job for the hangup work.
     */
    fun hangup(isShowTip: Boolean, isInviterOnly: Boolean): Job

    /**
     * Remote video is drawn on a GLSurfaceView, while the target video plays on a TextureView.
     */
    fun setRemoteSurfaceView(view: GLSurfaceView)
    fun startPlayTargetVideo(view: TextureView)
    fun toSendGiftView(context: Context)
    fun toReportView(context: Context)
    fun sendCurrentInputMessage()
}
