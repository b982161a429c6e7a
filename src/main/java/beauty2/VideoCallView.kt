package beauty2

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.TextureView
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.chat.VideoCallMessageDto
import com.hh.emo.videocall.module.video_call.domain.GiftAnimInfoDto
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.f0_2
import com.xiaojinzi.support.ktx.x_2
import app.mvvm.UiController
import gift.model.DisplayMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase
import kotlin.coroutines.CoroutineContext

/**
 * Single contract for the video call screen. It gathers paging, UI control, view state, beauty,
 * call state and use-case interfaces behind one type.
 */
interface VideoCallView : PagingStateUseCase,
    UiController,
    ViewStateHolder,
    BeautyRepository,
    VideoCallState,
    VideoCallUseCase {

    /**
     * 房间消息
     */
    fun messagesFlow(): Flow<List<VideoCallMessageDto>>

    fun connectedFlow(): Flow<Boolean>

    /**
     * 礼物的动画,直接观察
     */
    fun giftAnimObservable(): Flow<GiftAnimInfoDto>

    // 输出视频的模式的 flow
    // 摄像头模式: DisplayMode.Face
    // 麦克风: DisplayMode.Voice
    fun displayModeObservable(): x_2<DisplayMode>

    fun chatRoomState(): x_2<ChatRoomWithTokenDto>
    fun roomTokenState(): x_2<ChatRoomWithTokenDto>

    fun isPublishingFlow(): Flow<Boolean>
    /**
     * Room id as an observable value, separate from the chat room and token states.
     */
    fun roomIdState(): a0_2<String>
    fun lifecycleOnCreate()

    fun lifecycleOnDestroy()
    fun setRemoteSurfaceView(view: GLSurfaceView)
    fun setLocalTextureView(view: TextureView)

    fun switchCamera()

    /**
     * Both mute flags default to false. The caller gets a Job for the hangup work.
     */
    fun hangup(
        muteLocalVideo: Boolean = false,
        muteLocalAudio: Boolean = false
    ): Job

    fun showLoading()
    fun closeCall()
    fun hideLoading()
    fun sendCurrentInputMessage()
    fun toggleCloseOrOpenCamera()

    // 静音/放开 本地音频
    val microphoneEnabledState: f0_2<Boolean>
    /**
     * Flow form of the microphone state, alongside microphoneEnabledState.
     */
    fun microphoneOnFlow(): Flow<Boolean>
    // 开/关 摄像头
    val cameraEnabledState: f0_2<Boolean>

    fun toRecharge(context: Context, coroutineContext: CoroutineContext): Job

    fun isRecordingFlow(): Flow<Boolean>
    fun remoteVideoFlow(): Flow<Boolean>
    fun progressFlow(): Flow<Float>
    fun durationFlow(): Flow<Long>
    fun noticeFlow(): Flow<String>
    fun closeEventFlow(): Flow<Unit>
    fun toReportView(context: Context)
    fun getUserBalanceObservableDto(): Flow<Float>

    val loadingState: a0_2<Boolean>

    fun toSendGiftView(context: Context)
}
