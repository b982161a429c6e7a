package videocall.ui

import android.content.Context
import android.view.View
import app.mvvm.BaseViewModel
import app.mvvm.Releasable
import app.mvvm.UiController
import beauty2.VideoCallUseCaseImpl
import com.hh.emo.videocall.module.video_call.domain.ViewState
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import usecase.PagingStateUseCase



/**
 * ViewModel for video call.
 */
class VideoCallViewModel private constructor(
    val useCase: VideoCallUseCaseImpl,
) : BaseViewModel(), UiController by useCase, PagingStateUseCase by useCase, Releasable, VideoCallController {

    constructor() : this(VideoCallUseCaseImpl())

    /**
     * Both holders are set once in init. The page reads the call from stateHolder and the beauty
     * lists from actionHolder.
     */
    val stateHolder: VideoCallUseCaseImpl
    internal val actionHolder: BeautyListProvider

    /**
     * One VideoCallUseCaseImpl becomes stateHolder and is also passed to BeautyListViewModel, so
     * both holders work from the same use case instance.
     */
    init {
        val beautyList = BeautyListViewModel(useCase)
        this.stateHolder = useCase
        this.actionHolder = beautyList
    }

    /**
     * Releases stateHolder before actionHolder. The view model adds no teardown of its own.
     */
    override fun release() {
        stateHolder.release()
        actionHolder.release()
    }

    // ------------------ 通话页面 (the in-call page's members, named as its pieces call them)

    /**
     * 页面上的引导：无 (None) 或者充值引导 (CallGuide)
     */
    enum class DisplayMode { None, CallGuide }

    // 通话的服务 (the call's use case)
    val callService: VideoCallUseCaseImpl get() = stateHolder

    // 页面状态：主界面、发消息、更多、美颜菜单
    val viewState: a0_2<ViewState> get() = stateHolder.viewState

    @JvmName("viewStateValue")
    fun getViewState(): a0_2<ViewState> = stateHolder.viewState

    val viewStateObservableDto: Flow<ViewState> get() = stateHolder.viewState

    // 更多菜单是否展开
    val isShowMenuObservableDto: Flow<Boolean> = stateHolder.viewState.map { it == ViewState.MoreMenu }

    private val menuOpenState = h0_2.a(false, false)

    init {
        // Toggling the menu's open state opens or closes the more menu.
        menuOpenState.drop(1)
            .onEach { viewState.value = if (it) ViewState.MoreMenu else ViewState.MainMenu }
            .launchIn(stateHolder.scope)
    }

    /** The more menu's open state, as it is now. */
    fun getMenuOpenState(): a0_2<Boolean> = menuOpenState.apply {
        value = viewState.value == ViewState.MoreMenu
    }

    /** The more menu as an overlay: shown and dismissed. */
    inner class CallOverlay {
        fun showOverlay(visible: Boolean, animated: Boolean) {
            viewState.value = if (visible) ViewState.MoreMenu else ViewState.MainMenu
        }

        fun dismiss(context: Context) {
            viewState.value = viewState.value.back()
        }
    }

    val overlay = CallOverlay()

    /** Shows the beauty menu. */
    fun showBeautyDialog(context: Context) {
        stateHolder.startBeautyPanel()
    }

    /** Reloads the beauty menus. */
    fun refresh() {
        stateHolder.initialize(com.xiaojinzi.support.ktx.n_2.c())
    }

    // 自己的摄像头是否打开
    val isLocalCameraOnObservableDto: Flow<Boolean> get() = stateHolder.isCameraOn

    val isMicOnObservableDto: Flow<Boolean> get() = stateHolder.isMicOn

    // 礼物的动画
    val giftAnimObservableDto get() = stateHolder.giftAnimFlow

    // 发消息的输入框
    val inputTextObservableDto: Flow<String> get() = stateHolder.userInputFlow

    fun setInputText(text: String) {
        stateHolder.userInputFlow.value = text
    }

    fun sendMessage() = stateHolder.sendCurrentInputMessage()

    // 房间消息，最新的在前
    val messagesObservableDto get() = stateHolder.messages

    // 有新消息，列表滚到底部
    val newMessageEvents: Flow<Unit> get() = stateHolder.scrollToBottomEvent

    // 美颜的三个菜单：选中的项和全部项
    val selectedSkinItem: Flow<VideoCallBeautyActionItemVO?> get() = actionHolder.skinAdjust
    val skinItems: Flow<List<VideoCallBeautyActionItemVO>> get() = actionHolder.skinList
    val selectedTypeItem: Flow<VideoCallBeautyActionItemVO?> get() = actionHolder.typeAdjust
    val typeItems: Flow<List<VideoCallBeautyActionItemVO>> get() = actionHolder.typeList
    val selectedFilterItem: Flow<VideoCallBeautyActionItemVO?> get() = actionHolder.filterAdjust
    val filterItems: Flow<List<VideoCallBeautyActionItemVO>> get() = actionHolder.filterList

    /** Selects an item of the open beauty menu. */
    fun selectBeautyItem(item: VideoCallBeautyActionItemVO) {
        item.key?.let { stateHolder.setFilterName(it) }
    }

    /** The slider's value (0..1000) becomes the selected item's level. */
    fun updateBeautyValue(value: Float) {
        stateHolder.setLevel(value / 1000f)
    }

    /** Restores the beauty levels of the defaults. */
    fun resetBeauty(context: Context) {
        stateHolder.resetBeauty()
    }

    // 充值引导：余额不足下一分钟时，付费的一方看到倒计时
    val rechargeGuideObservableDto: Flow<Boolean> = kotlinx.coroutines.flow.combine(
        stateHolder.countdownState,
        com.xiaojinzi.component.impl.service.ServiceManager
            .requiredGet(app.service2.UserService::class.java).userInfoObservableDto,
    ) { countdown, me ->
        beauty2.RechargeGuideMapper().map(countdown, if (me?.isUser() == true) DisplayMode.CallGuide else DisplayMode.None)
    }

    // 倒计时的秒数：这一分钟还剩下的
    val countdownRemainingObservableDto: Flow<Long> get() = beauty2.RemainingSecondsFlow(stateHolder.countdownSeconds)

    // 自己的画面是否是小窗
    val localVideoFloatingState = h0_2.a(true, false)

    /** Swaps the full-screen and the floating video. */
    fun swapVideoViews() {
        localVideoFloatingState.value = !localVideoFloatingState.value
    }

    /** The view of one's own camera (rendered by the camera renderer). */
    fun createLocalVideoView(context: Context): View =
        android.opengl.GLSurfaceView(context).also { stateHolder.setRemoteSurfaceView(it) }

    /** The view that plays the other side's stream. */
    fun createRemoteVideoView(context: Context): View =
        android.view.TextureView(context).also { stateHolder.startPlayTargetVideo(it) }

    fun openSendMessage() {
        viewState.value = ViewState.SendMessage
    }

    fun closeSendMessage() {
        if (viewState.value == ViewState.SendMessage) {
            viewState.value = ViewState.MainMenu
        }
    }

    fun openMoreMenu() {
        viewState.value = ViewState.MoreMenu
    }

    fun openRecharge(context: Context) {
        stateHolder.toRecharge(context, stateHolder.scope.coroutineContext)
    }

    fun openGiftPanel(context: Context) {
        stateHolder.toSendGiftView(context)
    }

    fun hangup() = stateHolder.hangup(true, false)

    // ------------------ VideoCallController: the more menu's tools

    override fun blurToggle() = stateHolder.toggleCloseOrOpenCamera()

    override fun rotateToggle() = stateHolder.switchCamera()

    override fun muteToggle() = stateHolder.toggleCloseOrOpenMicrophone()

    override fun beautyOpen() = stateHolder.startBeautyPanel()

    override fun report(context: Context) = stateHolder.toReportView(context)
}
