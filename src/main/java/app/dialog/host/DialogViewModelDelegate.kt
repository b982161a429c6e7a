/*
 * A view model that meets VideoCardNavigator by passing each member it overrides to a
 * VideoCardUseViewModel it creates itself. Dialog posting, waiting for a confirm answer, the
 * result and dialog flows, page-init state, retry and release all run on that one inner instance.
 * Callers see the inner instance's own flow and state objects, not copies owned by this class.
 */
package app.dialog.host

import android.content.Context
import app.mvvm.BaseViewModel
import app.videocard.VideoCardNavigator
import app.videocard.VideoCardUseViewModel
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.ObservableState
import com.xiaojinzi.support.ktx.StateHolder
import feedback.ChatEntryType
import mq.w0_2
import usecase.ConfirmAction

class DialogViewModelDelegate : BaseViewModel(), VideoCardNavigator {

    /**
     * It is created once with this view model and is a val, so every forwarded call and every
     * property read reaches the same instance for this object's whole life.
     */
    private val delegate: VideoCardNavigator = VideoCardUseViewModel()

    override fun openRallaLia(context: Context) =
        delegate.openRallaLia(context)

    /**
     * The return type is inferred from the inner call, so it follows whatever
     * VideoCardUseViewModel returns for this method.
     */
    override suspend fun confirmDialogOrError(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) =
        delegate.confirmDialogOrError(title, content, confirmText, cancelText)

    /**
     * Each read goes through the getter to the inner instance; because that instance never
     * changes, repeated reads give the same flow.
     */
    override val resultFlow: kotlinx.coroutines.flow.MutableSharedFlow<ConfirmAction>
        get() = delegate.resultFlow

    override fun getState(): com.xiaojinzi.support.ktx.x_2<ChatEntryType> =
        delegate.getState()

    /**
     * Unlike confirmDialog, this does not suspend, so the caller gets no ConfirmAction from this
     * call.
     */
    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) {
        delegate.postConfirmDialog(title, content, confirmText, cancelText)
    }

    override val dialogFlow: StateHolder<ShowConfirmDialog?>
        get() = delegate.dialogFlow

    override fun retryInit() {
        delegate.retryInit()
    }

    /**
     * This suspends inside the inner instance and returns the ConfirmAction it produces.
     */
    override suspend fun confirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ): ConfirmAction =
        delegate.confirmDialog(title, content, confirmText, cancelText)

    override val pageInitState: StateHolder<PageInitState>
        get() = delegate.pageInitState

    /**
     * Release happens on the inner instance only; this override makes no super call.
     */
    override fun release() {
        delegate.release()
    }

}
