/*
 * Serves the invited user list as one paging flow. Loading state, finish events, tips and toasts
 * are all forwarded to a UiControllerImpl that this view model owns.
 */
package user.invite

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import com.hh.emo.lib.res.user.InviteUserItemResDto
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import kotlinx.coroutines.flow.Flow
import usecase.CommonBaseUseCase

class InviteUserViewModel : CommonBaseUseCase(),
    InviteUserPager, UiController {

    /**
     * Every UiController member below forwards to this delegate, so its state and events are the
     * ones the screen observes.
     */
    private val delegate = UiControllerImpl()
    /**
     * Built once at construction, so every pagingFlow() call returns this same flow.
     */
    private val inviteUsers = InviteUserPagingSource().pagedFlow()

    /**
     * The base use case is released first, then the delegate, so the delegate's flows stop
     * together with the view model.
     */
    override fun release() {
        super.release()
        delegate.release()
    }

    override val loadingState: Flow<Boolean>
        get() = delegate.loadingState
    override val finishEvents: Flow<Unit>
        get() = delegate.finishEvents
    override val tipEvents: Flow<TipBean>
        get() = delegate.tipEvents

    override fun setLoading(loading: Boolean) {
        delegate.setLoading(loading)
    }

    override fun showToast(content: String, duration: Int) {
        delegate.showToast(content, duration)
    }

    override fun requestFinish() {
        delegate.requestFinish()
    }

    override fun showToastRes(toastRes: Int, duration: Int) {
        delegate.showToastRes(toastRes, duration)
    }

    /**
     * The same flow object is returned on every call.
     */
    override fun pagingFlow() = inviteUsers

}
