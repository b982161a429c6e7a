/*
 * Presents two collaborators behind one view model. A BeltaRixUseCaseImpl holds the adjustment
 * lists, loading, dialog, tip, finish, view and init state, and it handles settings,
 * initialization and camera renderer setup. A BeautyListViewModel built on that same instance
 * supplies the filter, type and skin item lists and the current selections. Every member only
 * forwards to one of the two, so state written through the facade lands in the shared use case.
 * release frees both collaborators, while release2 reaches only the use case.
 */
package app.videocall.beauty

import android.content.Context
import android.opengl.GLSurfaceView
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import com.hh.emo.videocall.module.video_call.domain.ViewState
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.a0_2
import app.mvvm.BaseViewModel
import beltarix.BeltaRixUseCase
import beltarix.BeltaRixUseCaseImpl
import usecase.ConfirmAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import videocall.ui.BeautyListProvider
import videocall.ui.BeautyListViewModel

class VideoCallBeautyFacade : BaseViewModel(), BeautyListProvider, BeltaRixUseCase {

    /**
     * There is one use case instance, and the list view model below is given this same object
     * rather than a new one.
     */
    private val adjustments: BeltaRixUseCase = BeltaRixUseCaseImpl()

    private val actionMenu: BeautyListProvider = BeautyListViewModel(
        beautyUseCase = adjustments
    )

    /**
     * Each property below is a get() accessor, not a stored value, so every read asks the delegate
     * again and gets what it returns at that moment.
     */
    override val beautyAdjustList: Flow<List<BeautyAdjustDto>>
        get() = adjustments.beautyAdjustList

    override val faceShapeAdjust: Flow<BeautyAdjustDto?>
        get() = adjustments.faceShapeAdjust

    /**
     * This property and the other VideoCallBeautyActionItemVO-based members (filterList, typeList,
     * skinList, skinAdjust, typeAdjust) come from actionMenu, and the rest come from adjustments.
     */
    override val filterAdjust: Flow<VideoCallBeautyActionItemVO?>
        get() = actionMenu.filterAdjust

    override val filterAdjustList: Flow<List<BeautyAdjustDto>>
        get() = adjustments.filterAdjustList

    override val loadingState: Flow<Boolean>
        get() = adjustments.loadingState

    override val blurAdjust: Flow<BeautyAdjustDto?>
        get() = adjustments.blurAdjust

    override val dialogFlow: a0_2<ShowConfirmDialog?>
        get() = adjustments.dialogFlow

    override val finishEvents: Flow<Unit>
        get() = adjustments.finishEvents

    override val resultFlow: MutableSharedFlow<ConfirmAction>
        get() = adjustments.resultFlow

    override val sharpenAdjust: Flow<BeautyAdjustDto?>
        get() = adjustments.sharpenAdjust

    override val filterName: Flow<String?>
        get() = adjustments.filterName

    override val filterList: Flow<List<VideoCallBeautyActionItemVO>>
        get() = actionMenu.filterList

    override val tipEvents: Flow<TipBean>
        get() = adjustments.tipEvents

    override val typeList: Flow<List<VideoCallBeautyActionItemVO>>
        get() = actionMenu.typeList

    override val skinList: Flow<List<VideoCallBeautyActionItemVO>>
        get() = actionMenu.skinList

    override val skinAdjust: Flow<VideoCallBeautyActionItemVO?>
        get() = actionMenu.skinAdjust

    /**
     * FilterMenuAction, SkinMenuAction and TypeMenuAction write the value through this property,
     * which sets the use case's own state object.
     */
    override val viewState: a0_2<ViewState>
        get() = adjustments.viewState

    override val typeAdjust: Flow<VideoCallBeautyActionItemVO?>
        get() = actionMenu.typeAdjust

    override val defaultAdjustList: Flow<List<BeautyAdjustDto>>
        get() = adjustments.defaultAdjustList

    override val pageInitState: a0_2<PageInitState>
        get() = adjustments.pageInitState

    override fun showToast(content: String, duration: Int) {
        adjustments.showToast(content, duration)
    }

    /**
     * Because this uses an expression body, the return type is whatever the use case's method
     * returns, and its result or exception passes straight through.
     */
    override suspend fun confirmDialogOrError(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) = adjustments.confirmDialogOrError(
        title,
        content,
        confirmText,
        cancelText
    )

    override suspend fun confirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ): ConfirmAction {
        return adjustments.confirmDialog(
            title,
            content,
            confirmText,
            cancelText
        )
    }

    override fun retryInit() {
        adjustments.retryInit()
    }

    override fun setFilterName(value: String) {
        adjustments.setFilterName(value)
    }

    override fun showToastRes(resId: Int, duration: Int) {
        adjustments.showToastRes(resId, duration)
    }

    override fun setLevel(value: Float) {
        adjustments.setLevel(value)
    }

    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) {
        adjustments.postConfirmDialog(title, content, confirmText, cancelText)
    }

    /**
     * Called by LoadResourcesAction with its stored context.
     */
    override fun saveSetting(context: Context) {
        adjustments.saveSetting(context)
    }

    override fun setLoading(loading: Boolean) {
        adjustments.setLoading(loading)
    }

    /**
     * Forwards initialization unchanged, so the facade adds no checks and repeat calls behave as
     * the use case decides.
     */
    override fun initialize(context: Context) {
        adjustments.initialize(context)
    }

    override fun requestFinish() {
        adjustments.requestFinish()
    }

    /**
     * Releases the use case first, then the list view model that was built on it.
     */
    override fun release() {
        adjustments.release()
        actionMenu.release()
    }

    /**
     * Unlike release, this reaches only the use case and leaves actionMenu untouched.
     */
    override fun release2() {
        adjustments.release2()
    }

    /**
     * Called by CreateSurfaceView with the view it has just created and given an id.
     */
    override fun createCameraRenderer(glSurfaceView: GLSurfaceView) {
        adjustments.createCameraRenderer(glSurfaceView)
    }

}
