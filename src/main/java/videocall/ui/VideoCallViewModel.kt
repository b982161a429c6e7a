package videocall.ui

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.TextureView
import app.mvvm.BaseViewModel
import beauty2.VideoCallUseCaseImpl
import beauty2.VideoCallView
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.chat.VideoCallMessageDto
import com.hh.emo.videocall.module.video_call.domain.GiftAnimInfoDto
import com.hh.emo.videocall.module.video_call.domain.ViewState
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.ObservableEvent
import com.xiaojinzi.support.ktx.ObservableFlag
import com.xiaojinzi.support.ktx.ObservableValue
import gift.model.DisplayMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import usecase.ConfirmAction
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel for video call.
 */
class VideoCallViewModel : BaseViewModel(), VideoCallView, BeautyListProvider {

    /**
     * Both holders are set once in init. Every VideoCallView and BeautyListProvider method here
     * forwards to one of them.
     */
    val stateHolder: VideoCallView
    val actionHolder: BeautyListProvider

    /**
     * One VideoCallUseCaseImpl becomes stateHolder and is also passed to BeautyListViewModel, so
     * both holders work from the same use case instance.
     */
    init {
        val useCase = VideoCallUseCaseImpl()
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

    override fun hideLoading() {
        stateHolder.hideLoading()
    }

    /**
     * Filter, skin and type items and their lists come from actionHolder. Adjust lists such as
     * getFilterAdjustList come from stateHolder.
     */
    override fun getFilterAdjust(): Flow<VideoCallBeautyActionItemVO> {
        return actionHolder.getFilterAdjust()
    }

    override fun getFinishEvents(): Flow<Unit> {
        return stateHolder.getFinishEvents()
    }

    override fun showToast(s: String, i: Int) {
        stateHolder.showToast(s, i)
    }

    override fun getTitleState(): ObservableValue<String> {
        return stateHolder.getTitleState()
    }

    /**
     * Suspends while the state holder handles the dialog. Unlike confirmDialog, no ConfirmAction
     * comes back to the caller.
     */
    override suspend fun confirmDialogOrError(
        stringRes: StringItemDto,
        stringRes2: StringItemDto,
        stringRes3: StringItemDto,
        stringRes4: StringItemDto
    ) {
        stateHolder.confirmDialogOrError(stringRes, stringRes2, stringRes3, stringRes4)
    }

    /**
     * A StateFlow, so a new collector receives the latest ConfirmAction at once.
     */
    override fun getResultFlow(): StateFlow<ConfirmAction> {
        return stateHolder.getResultFlow()
    }

    override fun getFlagState(): ObservableFlag<Boolean> {
        return stateHolder.getFlagState()
    }

    override fun getGiftAnimInfo(): Flow<GiftAnimInfoDto> {
        return stateHolder.getGiftAnimInfo()
    }

    override fun beautyLevelFlow(): Flow<Int> {
        return stateHolder.beautyLevelFlow()
    }

    override fun setLevel(f: Float) {
        stateHolder.setLevel(f)
    }

    override fun getBeautyAdjustList(): Flow<List<BeautyAdjustDto>> {
        return stateHolder.getBeautyAdjustList()
    }

    override fun getMenuOpenState(): ObservableValue<Boolean> {
        return stateHolder.getMenuOpenState()
    }

    override fun getSkinAdjust(): Flow<VideoCallBeautyActionItemVO> {
        return actionHolder.getSkinAdjust()
    }

    override fun getFilterName(): Flow<String> {
        return stateHolder.getFilterName()
    }

    override fun setFilterName(s: String) {
        stateHolder.setFilterName(s)
    }

    /**
     * Returns the state holder's Job, so callers can cancel or join the recharge work.
     */
    override fun toRecharge(context: Context, coroutineContext: CoroutineContext): Job {
        return stateHolder.toRecharge(context, coroutineContext)
    }

    override fun getUserName(): Flow<String> {
        return stateHolder.getUserName()
    }

    /**
     * Returns without suspending. Any choice the user makes is not returned here.
     */
    override fun postConfirmDialog(
        stringRes: StringItemDto,
        stringRes2: StringItemDto,
        stringRes3: StringItemDto,
        stringRes4: StringItemDto
    ) {
        stateHolder.postConfirmDialog(stringRes, stringRes2, stringRes3, stringRes4)
    }

    override fun getSkinList(): Flow<List<VideoCallBeautyActionItemVO>> {
        return actionHolder.getSkinList()
    }

    override fun getRefreshEvents(): Flow<Unit> {
        return stateHolder.getRefreshEvents()
    }

    override fun requestFinish() {
        stateHolder.requestFinish()
    }

    override fun getDialogFlow(): ObservableValue<ShowConfirmDialog> {
        return stateHolder.getDialogFlow()
    }

    /**
     * Lifecycle hooks go straight to the state holder. This class holds no state of its own to
     * update.
     */
    override fun lifecycleOnCreate() {
        stateHolder.lifecycleOnCreate()
    }

    override fun getChatRoomWithToken(): ObservableEvent<ChatRoomWithTokenDto> {
        return stateHolder.getChatRoomWithToken()
    }

    override fun getMicOnFlow(): Flow<Boolean> {
        return stateHolder.getMicOnFlow()
    }

    override fun setLoading(b: Boolean) {
        stateHolder.setLoading(b)
    }

    override fun retryInit() {
        stateHolder.retryInit()
    }

    override fun getBalanceFlow(): Flow<Float> {
        return stateHolder.getBalanceFlow()
    }

    override fun getCameraEnabled(): Flow<Boolean> {
        return stateHolder.getCameraEnabled()
    }

    /**
     * z and z2 are ignored. The state holder is always called as hangup(true, false).
     */
    override fun hangup(z: Boolean, z2: Boolean): Job {
        return stateHolder.hangup(true, false)
    }

    override fun getFilterAdjustList(): Flow<List<BeautyAdjustDto>> {
        return stateHolder.getFilterAdjustList()
    }

    override fun getTypeAdjust(): Flow<VideoCallBeautyActionItemVO> {
        return actionHolder.getTypeAdjust()
    }

    override fun getTypeList(): Flow<List<VideoCallBeautyActionItemVO>> {
        return actionHolder.getTypeList()
    }

    override fun showToastRes(i: Int, i2: Int) {
        stateHolder.showToastRes(i, i2)
    }

    override fun getViewState(): ObservableValue<ViewState> {
        return stateHolder.getViewState()
    }

    override fun getDisplayModeEvents(): ObservableEvent<DisplayMode> {
        return stateHolder.getDisplayModeEvents()
    }

    /**
     * The Context is passed through and is not stored in this class.
     */
    override fun initialize(context: Context) {
        stateHolder.initialize(context)
    }

    override fun toSendGiftView(context: Context) {
        stateHolder.toSendGiftView(context)
    }

    override fun getSpeakerFlag(): ObservableFlag<Boolean> {
        return stateHolder.getSpeakerFlag()
    }

    override fun getUserBalanceObservableDto(): Flow<Float> {
        return stateHolder.getUserBalanceObservableDto()
    }

    /**
     * Hands the view to the state holder. No reference is kept in this class.
     */
    override fun setLocalTextureView(textureView: TextureView) {
        stateHolder.setLocalTextureView(textureView)
    }

    override fun getMessageList(): Flow<List<VideoCallMessageDto>> {
        return stateHolder.getMessageList()
    }

    override fun toReportView(context: Context) {
        stateHolder.toReportView(context)
    }

    override fun getSharpenAdjust(): Flow<BeautyAdjustDto> {
        return stateHolder.getSharpenAdjust()
    }

    override fun messageTextObservable(): ObservableEvent<String> {
        return stateHolder.messageTextObservable()
    }

    override fun getSpeakerEnabled(): Flow<Boolean> {
        return stateHolder.getSpeakerEnabled()
    }

    override fun toggleCloseOrOpenCamera() {
        stateHolder.toggleCloseOrOpenCamera()
    }

    override fun getChatRoomEvents(): ObservableEvent<ChatRoomWithTokenDto> {
        return stateHolder.getChatRoomEvents()
    }

    override fun getBlurAdjust(): Flow<BeautyAdjustDto> {
        return stateHolder.getBlurAdjust()
    }

    override fun sendCurrentInputMessage() {
        stateHolder.sendCurrentInputMessage()
    }

    /**
     * Suspends until the state holder produces the ConfirmAction, then returns it unchanged.
     */
    override suspend fun confirmDialog(
        stringRes: StringItemDto,
        stringRes2: StringItemDto,
        stringRes3: StringItemDto,
        stringRes4: StringItemDto
    ): ConfirmAction {
        return stateHolder.confirmDialog(stringRes, stringRes2, stringRes3, stringRes4)
    }

    override fun getToggleEnabled(): Flow<Boolean> {
        return stateHolder.getToggleEnabled()
    }

    override fun getFaceShapeAdjust(): Flow<BeautyAdjustDto> {
        return stateHolder.getFaceShapeAdjust()
    }

    override fun lifecycleOnDestroy() {
        stateHolder.lifecycleOnDestroy()
    }

    override fun getPageInitState(): ObservableValue<PageInitState> {
        return stateHolder.getPageInitState()
    }

    /**
     * Hands the remote GLSurfaceView to the state holder. This class keeps no reference to it.
     */
    override fun setRemoteSurfaceView(gLSurfaceView: GLSurfaceView) {
        stateHolder.setRemoteSurfaceView(gLSurfaceView)
    }

    override fun getFilterList(): Flow<List<VideoCallBeautyActionItemVO>> {
        return actionHolder.getFilterList()
    }

    override fun toggleSpeaker() {
        stateHolder.toggleSpeaker()
    }

    override fun getTipEvents(): Flow<TipBean> {
        return stateHolder.getTipEvents()
    }

    override fun resetBeauty() {
        stateHolder.resetBeauty()
    }

    override fun getDefaultAdjustList(): Flow<List<BeautyAdjustDto>> {
        return stateHolder.getDefaultAdjustList()
    }

    override fun switchCamera() {
        stateHolder.switchCamera()
    }

    override fun getCallDuration(): Flow<Long> {
        return stateHolder.getCallDuration()
    }

    override fun getMenuVisible(): Flow<Boolean> {
        return stateHolder.getMenuVisible()
    }

    override fun getLoadingState(): Flow<Boolean> {
        return stateHolder.getLoadingState()
    }
}
