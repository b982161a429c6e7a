package app.maintab

import android.content.Context
import app.mvvm.BaseViewModel
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.a0_2
import home.main.domain.EmoStateView
import home.main.domain.MainUseCaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import notice.NoticeDto
import usecase.ConfirmAction

/**
 * Every EmoStateView member forwards to the use case below, and this class keeps no state of its
 * own.
 */
class MainViewModelDelegate : BaseViewModel(), EmoStateView {
    /**
     * A new MainUseCaseImpl is created for each instance of this view model.
     */
    val delegate: EmoStateView = MainUseCaseImpl()

    override fun showPanel(context: Context) {
        delegate.showPanel(context)
    }

    override suspend fun confirmDialogOrError(
        title: StringItemDto,
        content: StringItemDto,
        positive: StringItemDto,
        negative: StringItemDto
    ) {
        return delegate.confirmDialogOrError(title, content, positive, negative)
    }

    override suspend fun confirmDialog(
        title: StringItemDto,
        content: StringItemDto,
        positive: StringItemDto,
        negative: StringItemDto
    ): ConfirmAction {
        return delegate.confirmDialog(title, content, positive, negative)
    }

    /**
     * These getters read the delegate on each access, but since delegate is a val they always
     * reach the same object.
     */
    override val stateFlow: Flow<NoticeDto>
        get() = delegate.stateFlow

    override val resultFlow: StateFlow<ConfirmAction>
        get() = delegate.resultFlow

    override val dialogFlow: a0_2<ShowConfirmDialog>
        get() = delegate.dialogFlow

    override fun postConfirmDialog(
        title: StringItemDto,
        content: StringItemDto,
        positive: StringItemDto,
        negative: StringItemDto
    ) {
        delegate.postConfirmDialog(title, content, positive, negative)
    }

    override val pageInitState: a0_2<PageInitState>
        get() = delegate.pageInitState

    override fun retryInit() {
        delegate.retryInit()
    }

    override fun refresh() {
        delegate.refresh()
    }

    /**
     * Only forwards the call; this class holds nothing else that needs releasing.
     */
    override fun release() {
        delegate.release()
    }

    override val countFlow: Flow<Int>
        get() = delegate.countFlow

}
