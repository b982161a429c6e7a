/*
 * Runs one video call on a ZegoExpressEngine set up for raw-frame custom capture: it joins the
 * call room, publishes this side's stream, plays the other side's stream and feeds locally
 * rendered camera frames to the engine. Call state lives in flows built from the chat room,
 * CallInfo and the call start time, which give elapsed time, charged minutes, the other party's id
 * and which tips and masks are shown. The init blocks connect event flows to engine calls and
 * helper objects, all launched in scope. The calls are expected in this order: construction,
 * lifecycleOnCreate, lifecycleOnDestroy, then release.
 */
package beauty2

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.os.SystemClock
import android.view.TextureView
import usecase.CommonBaseUseCase

import beautykit.AiKit
import beautykit.getInstance
import beautykit.loadEffect
import beautykit.release
import beautykit.setup
import beautykit.KitManager
import call.CallInfo
import camera.CloseCameraTask
import camera.SwitchCameraTask
import chat.messageListOf
import com.hh.emo.R
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.hh.emo.lib.res.chat.VideoCallMessageDto
import com.hh.emo.lib.res.chat.VideoCallMessageWrapDto
import com.hh.emo.videocall.module.video_call.domain.RechargeTo
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.resultCodeMatchAwait
import com.xiaojinzi.support.ktx.e0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.o
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import com.xiaojinzi.support.ktx.w_2
import com.xiaojinzi.support.ktx.z_2
import effect.BeautyEffect
import frame.EffectConfig
import frame.FrameBuffer
import app.data.CameraConfig
import frame.FrameInfo
import frame.FrameInput
import frame.FrameOutput
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig
import im.zego.zegoexpress.entity.ZegoVideoFrameParam
import java.io.File
import java.nio.ByteBuffer
import jq.c2_2
import json.toJson
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.RenderCallback
import log.KitLog
import app.service.WordFilter
import app.service.IMService
import renderer.CameraRenderer
import app.service2.AppEnvConfig
import app.service2.UserService
import app.service2.VideoCallApi
import ticker.timer
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.videocall.module.video_call.domain.GiftAnimInfoDto
import com.hh.emo.videocall.module.video_call.domain.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.drop

/**
 * Five interfaces are delegated to the constructor arguments, so their members come from those
 * objects and this class adds the engine and the flows. Because the delegates are separate
 * objects, release below has to release each one itself.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class VideoCallUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
    private val viewStateHolder: ViewStateHolder = ViewStateHolderImpl(),
    private val beautyRepository: BeautyRepository = BeautyUseCaseImpl(viewStateHolder),
    private val videoCallState: VideoCallState = VideoCallStateImpl(),
    private val heartbeatUseCase: VideoCallUseCase = HeartbeatUseCaseImpl(),
) : CommonBaseUseCase(),
    UiController by uiController,
    ViewStateHolder by viewStateHolder,
    BeautyRepository by beautyRepository,
    VideoCallState by videoCallState,
    VideoCallUseCase by heartbeatUseCase,
    VideoCallView {
    var isPublishing = false
    var violationsWarningJob: Job? = null
    val violationsWarningState = h0_2.a(false, false)
    val countdownState = h0_2.a(false, false)
    val isCallPending = h0_2.a(true, false)
    val isRemoteCameraOpen = h0_2.a(true, false)
    var callJob: c2_2? = null
    /**
     * Set by setRemoteSurfaceView and cleared in lifecycleOnDestroy; switchCamera and the
     * camera-closing steps do nothing while it is null.
     */
    var cameraRenderer: CameraRenderer? = null
    /**
     * Direct buffer handed to the engine with each outgoing frame; only onRenderAfter reads or
     * replaces it.
     */
    var frameBuffer: ByteBuffer? = null
    /**
     * Taken at construction; sendHangupMessage reports the time elapsed since this moment.
     */
    val createdTimeMillis = System.currentTimeMillis()
    /**
     * Nullable so that release can drop it; every later call made through ?. is then skipped.
     */
    var zegoEngine: ZegoExpressEngine? = null

    /**
     * Kotlin runs property initialisers and init blocks in source order, so the engine is created
     * before the flows declared further down exist.
     */
    init {
        // Path handed to setDummyCaptureImagePath; this code does not write the file.
        val filePath =
            File(n_2.c().cacheDir, "videoCallPlaceHolder.jpeg")
        val profile = ZegoEngineProfile().apply {
            appID = ServiceManager.requiredGet(AppEnvConfig::class.java).videoCallJGAppId
            scenario = ZegoScenario.COMMUNICATION
            application = n_2.c()
        }
        zegoEngine = ZegoExpressEngine.createEngine(profile, VideoCallZegoEventHandler(this))
        w_2.a("ZegoExpressEngine is created", "VideoCallUseCase")
        zegoEngine?.apply {
            // The cache path is passed as a file: URI string.
            setDummyCaptureImagePath("file:${filePath.path}", ZegoPublishChannel.MAIN)
            enableHardwareEncoder(true)
            enableHardwareDecoder(true)
            setAudioConfig(
                ZegoAudioConfig().apply {
                    // A 16 kbps bitrate with the LOW3 codec keeps the audio stream small.
                    bitrate = 16
                    codecID = ZegoAudioCodecID.LOW3
                },
                ZegoPublishChannel.MAIN
            )
            setVideoConfig(
                ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_360P)
            )
            // 流控
            // 当带宽变化时，如果打开自适应码率 码率将根据拥塞情况动态调整
            enableTrafficControl(
                true, ZegoTrafficControlProperty.ADAPTIVE_FPS.value(),
                ZegoPublishChannel.MAIN
            )

            // 兜底、质量保障策略，这里配置为当出现拥塞的时候，自动关闭视频，保证音频的畅通。当网络拥塞恢复时，自动启动视频
            setMinVideoBitrateForTrafficControl(
                50,
                ZegoTrafficControlMinVideoBitrateMode.NO_VIDEO,
                ZegoPublishChannel.MAIN
            )
            // With raw-data custom capture the engine does not read the camera itself; frames
            // arrive through sendCustomVideoCaptureRawData in onRenderAfter.
            enableCustomVideoCapture(
                true,
                ZegoCustomVideoCaptureConfig().apply {
                    bufferType = ZegoVideoBufferType.RAW_DATA
                },
                ZegoPublishChannel.MAIN
            )
            setCustomVideoCaptureHandler(VideoCaptureHandler())
            // Enables video on the main channel, which cameraToggleEvent later switches;
            // stopPreview makes sure no local preview runs at the start.
            enableCamera(true, ZegoPublishChannel.MAIN)
            stopPreview()
        }
    }

    /**
     * Beauty kit shared by this call; its effect is loaded in lifecycleOnCreate and it is released
     * in both lifecycleOnDestroy and release.
     */
    val aiKit: AiKit = AiKit.getInstance()

    override val callInfo = z_2.a<CallInfo>()

    override val chatRoom = z_2.a<ChatRoomWithTokenDto>()

    override val pendingChatRoom = z_2.a<ChatRoomWithTokenDto>()

    val callStartTime = h0_2.b<Long>()

    val isConnected = h0_2.a(false, false)

    // 通话时长（毫秒），按固定间隔刷新
    val callDurationFlow = combine(callStartTime, timer(300L)) { startTime, _ ->
        System.currentTimeMillis() - startTime
    }.flowOn(Dispatchers.IO)

    /**
     * Whole seconds, truncated: 1999 ms gives 1.
     */
    val callSecondsFlow = callDurationFlow.map { it / 1000 }.flowOn(Dispatchers.IO)

    /**
     * Whole minutes elapsed; distinctUntilChanged lets a value through only when the minute rolls
     * over, which is when rechargeTo is evaluated again.
     */
    val callMinuteFlow = callDurationFlow.map { it / 60_000 }.distinctUntilChanged()

    /**
     * The minute being charged, counted from one: 0 to 59 s give 1 and 60 s gives 2, so the first
     * minute counts from the first second.
     */
    val chargedMinuteFlow = callSecondsFlow.map { it / 60 + 1 }.distinctUntilChanged()

    /**
     * Minutes and seconds: 125 s becomes 02:05, and past 99 minutes the minute part shows three
     * digits.
     */
    override val callTimeText = callSecondsFlow.map { "%02d:%02d".format(it / 60, it % 60) }

    override val userBalanceObservableDto = h0_2.a<Long?>(null, false)

    override val latestGift = h0_2.a<Any?>(null, false)

    val cameraToggleEvent = e0_2.a<Boolean>()

    val micToggleEvent = e0_2.a<Boolean>()

    val speakerToggleEvent = e0_2.a<Boolean>()

    override val isCameraOn = h0_2.s(cameraToggleEvent, true, scope)

    override val isMicOn = h0_2.s(micToggleEvent, true, scope)

    override val isSpeakerOn = h0_2.s(speakerToggleEvent, true, scope)

    // 自己是否是主叫
    val isInviterFlow = chatRoom.valueStateFlow.map { room ->
        room?.inviter == ServiceManager.requiredGet(UserService::class.java)
            .userInfoObservableDto.first()?.userId
    }

    /**
     * Each time the inviter flag emits, it waits for the first non-null room, so any first() on
     * this suspends until a room is set.
     */
    val roomState = isInviterFlow.map { chatRoom.valueStateFlow.filterNotNull().first() }

    // 对方的用户 id
    val targetUserId = combine(isInviterFlow, roomState) { isInviter, room ->
        (if (isInviter) room.invitee else room.inviter).orEmpty()
    }

    override val isInputMode = h0_2.a(false, false)

    override val finishEvent = e0_2.a<Unit>()

    val isRechargeTipEnabled = h0_2.a(true, false)

    /**
     * True only while the tip is enabled and a CallInfo is present.
     */
    val isShowRechargeTip = combine(isRechargeTipEnabled, callInfo.valueStateFlow) { enabled, info ->
        enabled && info != null
    }

    /**
     * Evaluated again on each new call minute; without a CallInfo toRecharge goes to recharge1 and
     * waits for its result, otherwise it goes to recharge.
     */
    val rechargeTo = combine(callInfo.valueStateFlow, callMinuteFlow) { info, _ ->
        if (info == null) RechargeTo.Recharge1 else RechargeTo.Recharge
    }

    override val isShowCallTip = h0_2.a(true, false)

    /**
     * isShowCallTip starts as true and this coroutine switches it to false as soon as it runs, so
     * true is only the starting value.
     */
    init {
        scope.launch(r_2()) {
            isShowCallTip.emit(false)
        }
    }

    /**
     * True only when user info, CallInfo and a charged minute above zero are all present;
     * chargedMinuteFlow starts at one, so the last condition holds from its first value.
     */
    override val isChargeStarted = combine(
        ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto,
        callInfo.valueStateFlow,
        chargedMinuteFlow.map { it > 0 },
    ) { userInfo, info, started ->
        userInfo != null && info != null && started
    }.distinctUntilChanged()

    /**
     * Seconds covered by the charged minutes: at 75 s the charged minute is 2, which gives 120.
     */
    override val chargedSeconds = chargedMinuteFlow.map { it * 60 }

    override val isShowBalanceTip = h0_2.a(false, false)

    val messages = messageListOf<VideoCallMessageDto>(scope)

    override val giftList = h0_2.a(emptyList<Any>(), false)

    override val userInputFlow = h0_2.a("", false)

    override val scrollToBottomEvent = e0_2.a<Unit>()

    val hasGift = giftList.mapLatest { it.isNotEmpty() }

    /**
     * The mask shows when any one of gift, call tip, balance tip or started charge is true.
     */
    override val isShowMask = combine(
        hasGift,
        isShowCallTip,
        isShowBalanceTip,
        isChargeStarted,
    ) { gift, callTip, balanceTip, chargeStarted ->
        gift || callTip || balanceTip || chargeStarted
    }

    init {
        w_2.a("VideoCallUseCaseImpl init", "VideoCallUseCase")
        // Each change to the message list asks the UI to scroll to the newest message.
        messages
            .onEach { scrollToBottomEvent.emit(Unit) }
            .flowOn(Dispatchers.IO)
            .launchIn(scope)
        viewStateHolder.viewState
            .map { it.toString() }
            .onEach { w_2.a("viewState = $it", "VideoCallUseCase") }
            .launchIn(scope)
        scope.launch(r_2()) {
            // The event carries the desired speaker state, which is passed straight to the audio
            // route.
            speakerToggleEvent.collect { zegoEngine?.setAudioRouteToSpeaker(it) }
        }
        // Call time counts from the first moment isConnected is true, not from construction; later
        // changes of isConnected do not move the start.
        scope.launch(r_2()) {
            isConnected.first { it }
            callStartTime.emit(System.currentTimeMillis())
        }
        scope.launch(r_2()) {
            chargedMinuteFlow.collect { w_2.a("chargedMinute = $it", "VideoCallUseCase") }
        }
        // 心跳连续失败 10 次即挂断；服务端的通话已结束也挂断
        scope.launch(r_2()) { CountAtLeastTenJob(this@VideoCallUseCaseImpl).start() }
        scope.launch(r_2()) { CallStatusWatcher(this@VideoCallUseCaseImpl).watch(this) }
        // get is used here, not requiredGet, so a missing IMService just skips this wiring.
        val tipsService = ServiceManager.get(IMService::class.java)
        if (tipsService != null) {
            // Custom messages pass only once the other party's id is non-empty; before that they
            // map to null and filterNotNull drops them.
            combine(tipsService.receiveNewCustomMessageEventObservableDto, targetUserId) { message, userId ->
                message.takeIf { userId.isNotEmpty() }
            }
                .filterNotNull()
                .map { it.toString() }
                .flowOn(Dispatchers.IO)
                .onEach { w_2.a("receiveNewCustomMessage = $it", "VideoCallUseCase") }
                .launchIn(scope)
        }
        // Every value of s_2.b, discarded by the map, becomes a finish event.
        s_2.b
            .map { }
            .onEach { finishEvent.emit(Unit) }
            .flowOn(Dispatchers.IO)
            .launchIn(scope)
        scope.launch {
            pendingChatRoom.valueStateFlow.filterNotNull().collect {
                w_2.a("pendingChatRoom = $it", "VideoCallUseCase")
            }
        }
        // Each new video-call message goes through a fresh TypeSixMessageHandler built around this
        // object.
        ServiceManager.requiredGet(VideoCallApi::class.java).newVideoCallMessageObservableDto
            .onEach { w_2.a("newVideoCallMessage = $it", "VideoCallUseCase") }
            .onEach { TypeSixMessageHandler(this)(it) }
            .launchIn(scope)
        cameraToggleEvent
            .onEach { zegoEngine?.enableCamera(it, ZegoPublishChannel.MAIN) }
            .launchIn(scope)
        // The event is the desired on state, while muteMicrophone takes a mute flag, hence the
        // negation.
        micToggleEvent
            .onEach { zegoEngine?.muteMicrophone(!it) }
            .launchIn(scope)
    }

    /**
     * Everything runs in one coroutine so the steps keep their order: the beauty kit is set up,
     * the room and side are resolved, the login is issued, and only then are the stream published
     * and the room id coroutine started.
     */
    override fun lifecycleOnCreate() {
        w_2.a("lifecycleOnCreate", "VideoCallUseCase")
        scope.launch(r_2()) {
            KitManager.getInstance().setup()
            aiKit.loadEffect(
                BeautyEffect(EffectConfig())
            )
            // Both values suspend until the chat room is known.
            val isInviter = isInviterFlow.first()
            val room = roomState.first()
            // 登陆房间
            w_2.a("start loginRoom", "VideoCallUseCase")
            // The user is this device's side: the inviter when this device placed the call, the
            // invitee otherwise; the room token goes with the login.
            zegoEngine?.loginRoom(
                room.roomId,
                ZegoUser(if (isInviter) room.inviter else room.invitee, if (isInviter) room.inviter else room.invitee),
                ZegoRoomConfig().apply {
                    token = room.token
                    // Asks the engine to report other users entering and leaving the room.
                    isUserStatusNotify = true
                }
            )
            w_2.a("end loginRoom", "VideoCallUseCase")
            // 开始推流
            doPush()
            // 心跳带上 "userId,chatId"
            ChatRoomIdCoroutine(this@VideoCallUseCaseImpl)()
        }
    }

    override fun lifecycleOnResume() {
        w_2.a("lifecycleOnResume", "VideoCallUseCase")
    }

    override fun lifecycleOnPause() {
        w_2.a("lifecycleOnPause", "VideoCallUseCase")
    }

    /**
     * Stops camera and stream but keeps the engine, which only release destroys. The camera is
     * closed through a task posted to its own handler, then the renderer's callback and view are
     * dropped and the renderer itself is cleared.
     */
    override fun lifecycleOnDestroy() {
        w_2.a("lifecycleOnDestroy", "VideoCallUseCase")
        aiKit.release(true)
        cameraRenderer?.let { renderer ->
            val camera = renderer.camera
            camera.handler?.post(CloseCameraTask(camera))
        }
        cameraRenderer?.let { renderer ->
            renderer.renderCallback = null
            renderer.surfaceView = null
        }
        cameraRenderer = null
        zegoEngine?.stopPreview()
        zegoEngine?.stopPublishingStream()
        zegoEngine?.logoutRoom()
    }

    /**
     * The qualified super call is needed because more than one supertype declares release. Each
     * delegate is released in turn, the kit with false where destroy used true, and destroyEngine
     * is given an empty completion callback before the field is cleared.
     */
    override fun release() {
        w_2.a("destroy", "VideoCallUseCase")
        super<CommonBaseUseCase>.release()
        uiController.release()
        viewStateHolder.release()
        beautyRepository.release()
        videoCallState.release()
        heartbeatUseCase.release()
        aiKit.release(false)
        ZegoExpressEngine.destroyEngine {
        }
        zegoEngine = null
    }

    /**
     * Runs in the caller's coroutine context and picks the page from the current rechargeTo value.
     */
    override fun toRecharge(
        context: Context,
        coroutineContext: CoroutineContext
    ): Job {
        w_2.a("toRecharge1", "VideoCallUseCase")
        return scope.launch(coroutineContext) {
            when (rechargeTo.first()) {
                RechargeTo.Recharge -> {
                    w_2.a("RechargeTo.Recharge", "VideoCallUseCase")
                    Router.with(context)
                        .hostAndPath("user/recharge")
                        .forward()
                }

                RechargeTo.Recharge1 -> {
                    w_2.a("RechargeTo.Recharge1", "VideoCallUseCase")
                    // Opens the page with a random request code and awaits its result, matched
                    // against RESULT_OK.
                    Router.with(context)
                        .hostAndPath("user/recharge1")
                        .requestCodeRandom()
                        .resultCodeMatchAwait(Activity.RESULT_OK)
                }

                else -> return@launch
            }
        }
    }

    override fun toggleCloseOrOpenMicrophone() {
        scope.launch(r_2()) {
            // Reads the current state once and emits its opposite.
            micToggleEvent.emit(!isMicOn.first())
        }
    }

    /**
     * Same pattern as the microphone toggle, for the camera.
     */
    override fun toggleCloseOrOpenCamera() {
        scope.launch(r_2()) {
            cameraToggleEvent.emit(!isCameraOn.first())
        }
    }

    /**
     * isSwitching keeps switches from overlapping: a call while one is running only logs a
     * warning, otherwise the flag is set before the switch task is posted to the camera's handler.
     */
    override fun switchCamera() {
        cameraRenderer?.let { renderer ->
            renderer.cameraSwitchState = 2
            val camera = renderer.camera
            if (camera.isSwitching) {
                KitLog.warn("KIT_FaceUnityCamera", "switchCamera so frequently")
            } else {
                camera.isSwitching = true
                camera.handler?.post(SwitchCameraTask(camera))
            }
        }
    }

    /**
     * Works on the main thread. The optional dialog, the hangup message and the read marking come
     * first; whatever happens there, the finally block leaves the call, opening the result page
     * with chatId and targetUserId when o.b() gives an activity.
     */
    override fun hangup(isShowTip: Boolean, isInviterOnly: Boolean): Job = scope.launch(r_2()) {
        withContext(Dispatchers.Main) {
            if (isShowTip) {
                postConfirmDialog(
                    title = n_2.h(R.string.res_str_tip),
                    content = n_2.h(R.string.res_str_tip64),
                )
            }
            try {
                val isInviter = isInviterFlow.first()
                // With isInviterOnly set, only the caller sends the hangup message; otherwise
                // either side does.
                if (!isInviterOnly || isInviter) {
                    sendHangupMessage()
                }
                // Marks the chat with the other party as read.
                ServiceManager.get(IMService::class.java)?.markC2CMessageAsRead(targetUserId.first())
            } catch (e: Exception) {
                // 挂断过程中的异常忽略，照常跳转结果页
            } finally {
                val activity = o.b()
                if (activity == null) {
                    o.a("videoCall")
                } else {
                    Router.with(activity)
                        .hostAndPath("videoCall/result")
                        .putString("chatId", roomState.first().id)
                        .putString("targetUserId", targetUserId.firstOrNull())
                        .forward {
                            o.a("videoCall")
                        }
                }
            }
        }
    }

    /**
     * The given GLSurfaceView hosts the camera renderer whose processed frames become this side's
     * outgoing video; onRenderAfter is the callback that hands frames to the engine.
     */
    override fun setRemoteSurfaceView(view: GLSurfaceView) {
        w_2.a("start createCameraRenderer videoCollectView = $view", "VideoCallUseCase")
        cameraRenderer = CameraRenderer(
            view,
            CameraConfig(),
            object : RenderCallback {
                override fun onSurfaceCreated() {
                    w_2.a("onSurfaceCreated", "VideoCallUseCase")
                }

                override fun onSurfaceChanged(width: Int, height: Int) {
                    w_2.a("onSurfaceChanged width = $width, height = $height", "VideoCallUseCase")
                }

                override fun onRenderBefore(inputData: FrameInput) {
                    w_2.a("onRenderBefore inputData = $inputData", "VideoCallUseCase")
                    // Sets isNeedBackground on every frame's render config; a null config is left
                    // untouched.
                    inputData.renderConfig?.isNeedBackground = true
                }

                override fun onRenderAfter(outputData: FrameOutput, info: FrameInfo) {
                    w_2.a("onRenderAfter outputData.image = ${outputData.image == null}", "VideoCallUseCase")
                    // Reading value rather than first() keeps this render callback from
                    // suspending; with the camera off no frames are sent.
                    if (!isCameraOn.value) {
                        // 摄像头没有打开的时候，不推视频帧数据，直接退出
                        return
                    }
                    try {
                        val frameImage = outputData.image ?: return
                        val frameByteArray: ByteArray = frameImage.buffer ?: return
                        // Describes an NV21 frame: a full-width Y plane followed by an interleaved
                        // VU plane with the same row width, so both strides equal the width. A
                        // 640×480 frame is 640×480×1.5 = 460800 bytes.
                        val param = ZegoVideoFrameParam()
                        param.width = frameImage.width
                        param.height = frameImage.height
                        param.strides[0] = frameImage.width
                        param.strides[1] = frameImage.width
                        param.format = ZegoVideoFrameFormat.NV21
                        param.rotation = 180
                        // Timestamp taken from the monotonic clock, so it does not jump when the
                        // wall clock is changed.
                        val referenceTimeMillisecond = SystemClock.elapsedRealtime()
                        // The direct buffer is reused for every frame, and allocated again only
                        // when a frame is larger than its capacity.
                        if (frameBuffer == null || frameBuffer!!.capacity() < frameByteArray.size) {
                            frameBuffer = ByteBuffer.allocateDirect(frameByteArray.size)
                        }
                        // clear resets the position, put copies the frame and flip sets the limit
                        // to the bytes written, so limit() is the frame length: a 460800-byte
                        // buffer reused for a 320×240 frame sends 115200.
                        frameBuffer?.let {
                            it.clear()
                            it.put(frameByteArray)
                            it.flip()
                            zegoEngine?.sendCustomVideoCaptureRawData(it, it.limit(), param, referenceTimeMillisecond)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onDrawFrameAfter() {
                    w_2.a("onDrawFrameAfter", "VideoCallUseCase")
                }
            })
        w_2.a("end createCameraRenderer videoCollectView = $view", "VideoCallUseCase")
    }

    /**
     * Plays the stream opposite to the one doPush publishes: the caller plays the invitee's stream
     * and the invitee plays the caller's; ASPECT_FILL fills the view and crops what overflows.
     */
    override fun startPlayTargetVideo(view: TextureView) {
        scope.launch(r_2()) {
            w_2.a("startPlayTargetVideo", "VideoCallUseCase")
            val isInviter = isInviterFlow.first()
            val room = roomState.first()
            zegoEngine?.startPlayingStream(
                if (isInviter) room.inviteeStreamId else room.inviterStreamId,
                ZegoCanvas(view).apply {
                    viewMode = ZegoViewMode.ASPECT_FILL
                }
            )
        }
    }

    /**
     * Opens the gift page with the other party's id, the videochat scene and the room id.
     */
    override fun toSendGiftView(context: Context) {
        scope.launch(r_2()) {
            val targetId = targetUserId.first()
            val navigator = Router.with(context)
                .hostAndPath("user/giftSend")
                .putString("targetUserId", targetId)
                .putString("scene", "videochat")
            navigator
                .putString("chatRoomId", roomState.first().roomId)
                .forward()
        }
    }

    override fun toReportView(context: Context) {
        scope.launch(r_2()) {
            // 跳转到举报页面
            Router.with(context)
                .hostAndPath("user/Report1")
                .putString("targetUserId", targetUserId.first())
                .forward()
        }
    }

    private suspend fun doPush() {
        w_2.a("doPush isStop = false", "VideoCallUseCase")
        // 推流，如果是主叫，使用主叫的流名，如果是被叫，使用被叫的流名
        val isInviter = isInviterFlow.first()
        val room = roomState.first()
        zegoEngine?.startPublishingStream(
            if (isInviter) room.inviterStreamId else room.inviteeStreamId,
            ZegoPublishChannel.MAIN
        )
    }

    /**
     * Sends only when user info, room and non-empty input are all present and the filtered text is
     * non-empty; when no WordFilter is registered the filtered text is null and nothing is sent.
     */
    override fun sendCurrentInputMessage() {
        scope.launch(r_2()) {
            val myUser = ServiceManager.requiredGet(UserService::class.java)
                .userInfoObservableDto.firstOrNull() ?: return@launch
            val room = roomState.firstOrNull() ?: return@launch
            val content = userInputFlow.firstOrNull()
            if (content.isNullOrEmpty()) {
                // 空字符串
                return@launch
            }
            val processContent = ServiceManager.get(WordFilter::class.java)?.filter(content)
            if (processContent.isNullOrEmpty()) {
                // 不符合规则的字符串，全部被过滤了
                return@launch
            }
            // A missing user name is sent as an empty string.
            val dto = VideoCallMessageDto(myUser.userId, myUser.userName ?: "", processContent)
            // The payload is the DTO wrapped with emo_usage 100 and turned into JSON; the send
            // result callback does nothing.
            zegoEngine?.sendBroadcastMessage(
                room.roomId,
                VideoCallMessageWrapDto(
                    emo_usage = 100,
                    emo_data = dto
                ).toJson()
            ) { _, _ ->
            }
            // The message is added to the local list and the input cleared right away, without
            // waiting for the send result.
            messages.add(dto)
            userInputFlow.emit("")
        }
    }

    // ------------------ 通话页面的数据 (the in-call page's members, named as its pieces call them)

    /**
     * 通话的输出模式：摄像头 (Face) 或者麦克风 (Voice)
     */
    enum class DisplayMode { Face, Voice }

    /** Hides the loading dialog. */
    fun hideLoading() = setLoading(false)

    /** Restores the beauty levels of the defaults. */
    fun resetBeauty() {
        (beautyRepository as? BeautyUseCase)?.resetLevels()
    }

    /** Opens the beauty menu (its main level), where the skin, shape and filter panels are picked. */
    fun startBeautyPanel() {
        viewState.value = ViewState.BeautyMainMenu
    }

    /** Closes the beauty menu. */
    fun stopBeautyPanel() {
        viewState.value = ViewState.MainMenu
    }

    /**
     * Inverted views of the on states, for observers that work with off flags.
     */
    val isMicrophoneOffObservableDto: Flow<Boolean> = isMicOn.map { !it }
    val isCameraOffObservableDto: Flow<Boolean> = isCameraOn.map { !it }
    val isShowViewOfViolationsWarningObservableDto: Flow<Boolean> get() = violationsWarningState
    val isSpeakerOnObservableDto: Flow<Boolean> get() = isSpeakerOn
    val isRemoteCameraOnObservableDto: Flow<Boolean> get() = isRemoteCameraOpen

    // 通话时长（毫秒）
    val callDurationObservableDto: Flow<Long> get() = callDurationFlow

    // 对方的用户信息，取不到时为空
    val remoteUserInfoObservableDto = h0_2.n<UserInfoResDto?>(
        targetUserId.map {
            try {
                // A failed lookup gives null instead of ending the flow, so a later id can still
                // be loaded.
                ServiceManager.requiredGet(AppApi::class.java).getUserInfo(it)
            } catch (e: Exception) {
                null
            }
        },
        null,
        scope,
    )

    /**
     * False while the info is missing or isSubscribed is not true.
     */
    val isFollowedObservableDto: Flow<Boolean> = remoteUserInfoObservableDto.map { it?.isSubscribed == true }

    val giftListObservableDto: Flow<List<Any>> get() = giftList

    // 倒计时时的余额
    val countdownProgressObservableDto: Flow<Float?> = userBalanceObservableDto.map { it?.toFloat() }

    // 礼物的动画 (the gifts sent or received in the call)
    val giftAnimFlow = MutableSharedFlow<GiftAnimInfoDto>(extraBufferCapacity = 8)

    /**
     * Exposes targetUserId with a nullable type; its values are never null, because orEmpty turns
     * a missing id into an empty string.
     */
    val targetUserIdState: Flow<String?> get() = targetUserId

    // 房间消息有变化
    val messageUpdates = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    // 输入框的内容
    val inputText get() = userInputFlow

    val chatRoomFlow get() = chatRoom
    val pendingChatRoomFlow get() = pendingChatRoom

    /**
     * The seconds of the current call minute only count while the server's countdown is on (it
     * told that the balance won't pay the next minute).
     */
    val blocked: Flow<Boolean> = countdownState.map { !it }

    // 当前这一分钟的秒数 (0 - 59)，只在倒计时时有值
    val countdownSeconds: Flow<Long> = FilteredLongFlow(callSecondsFlow.map { it % 60 }, this)

    // 倒计时（余额不足下一分钟）时可以去充值
    val canRechargeState: Flow<Boolean> get() = countdownState

    // 余额不足的提示
    val rechargeHint get() = isShowBalanceTip

    /**
     * Links gifts, input reset, the countdown, saving of beauty levels and the balance tip to
     * helper objects; it runs after all the flows above exist.
     */
    init {
        // 自己送出的礼物：送礼面板发出的事件
        GiftItemFlow(s_2.b)
            .onEach {
                // The newest own gift is stored before its animation is built.
                latestGift.value = it
                GiftAnimationBuilder(this@VideoCallUseCaseImpl).build(it)
            }
            .launchIn(scope)
        // 对方送来的礼物：IM 的自定义消息
        ServiceManager.get(IMService::class.java)?.let { im ->
            GiftMessageFlow(
                im.receiveNewCustomMessageEventObservableDto
                    .filter { SenderMatchFilter(it, targetUserId.first()).filter() != null }
            )
                .onEach { GiftEffectShower(this@VideoCallUseCaseImpl).show(it) }
                .launchIn(scope)
        }
        // 进入发消息状态时清空输入框
        ViewStateFilterFlow(viewState)
            .onEach { ResetInputAction(this@VideoCallUseCaseImpl)(it) }
            .launchIn(scope)
        // 服务端告知余额不足下一分钟：倒计时，59 秒时去充值
        countdownState
            .filter { it }
            .onEach { RechargeCountdown(scope, this@VideoCallUseCaseImpl).start() }
            .launchIn(scope)
        // 通话中调整的美颜保存下来
        (beautyRepository as? BeautyUseCase)?.let { beauty ->
            combine(beauty.beautyAdjustList, beauty.defaultAdjustList, beauty.filterAdjustList) { skin, type, filter ->
                (skin + type + filter).associate { it.key to it.value }
            }
                .distinctUntilChanged()
                .drop(1)
                .onEach { beauty.saveLevels() }
                .launchIn(scope)
        }
        // 余额不足的提示显示 6 秒
        isShowBalanceTip
            .filter { it }
            .onEach { WarningObservableCoroutine(isShowBalanceTip)() }
            .launchIn(scope)
    }

    /**
     * 发送挂断消息
     */
    private suspend fun sendHangupMessage() {
        // 挂断
        val room = roomState.first()
        // Time since this object was built, held at zero if the wall clock went back. A null
        // inviter or invitee throws at the !! below, which hangup's catch absorbs before it leaves
        // the call.
        val afterTime = max(System.currentTimeMillis() - createdTimeMillis, 0L)
        val videoCallApi = ServiceManager.requiredGet(VideoCallApi::class.java)
        // Type 6 message carrying both parties, the chat id and the elapsed time.
        val messageDto = EmoVideoCallMessageDto(
            type = 6,
            invitee = room.invitee!!,
            inviter = room.inviter!!,
            chatId = room.id,
            time = afterTime,
        )
        // Passes whether this side is the caller along with the message.
        videoCallApi.hangup(messageDto, isInviterFlow.first())
    }

}
