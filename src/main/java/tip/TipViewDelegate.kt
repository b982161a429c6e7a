/*
 * Implements UiController by forwarding each overridden member to a private UiControllerImpl,
 * layered on CommonBaseUseCase's paging state. Unlike FollowStateUseCaseImpl, which uses Kotlin's
 * by delegation, the forwarding is written out member by member.
 */
package tip

import app.mvvm.UiController
import app.mvvm.UiControllerImpl

import com.xiaojinzi.support.architecture.mvvm1.TipBean

import kotlinx.coroutines.flow.Flow

import usecase.CommonBaseUseCase

class TipViewDelegate : CommonBaseUseCase(), TipViewContract, UiController {

    private val delegate: UiController = UiControllerImpl()

    /**
     * The base release runs before the inner controller is released.
     */
    override fun release() {
        super.release()
        delegate.release()
    }

    /**
     * These getters read the inner controller's flows on each access, so collectors subscribe
     * directly to its streams.
     */
    override val finishEvents: Flow<Unit>
        get() = delegate.finishEvents

    override fun showToast(content: String, duration: Int) {
        delegate.showToast(content, duration)
    }

    override fun requestFinish() {
        delegate.requestFinish()
    }

    override fun setLoading(loading: Boolean) {
        delegate.setLoading(loading)
    }

    override fun showToastRes(resId: Int, arg: Int) {
        delegate.showToastRes(resId, arg)
    }

    override val tipEvents: Flow<TipBean>
        get() = delegate.tipEvents
    override val loadingState: Flow<Boolean>
        get() = delegate.loadingState

}
