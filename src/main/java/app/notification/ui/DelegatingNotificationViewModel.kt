/*
 * Forwards every member of the message-center view model interface to one privately created
 * implementation. This lets a BaseViewModel subclass expose the unread count, finish, tip and
 * loading flows and the toast and loading calls without keeping that state itself.
 */
package app.notification.ui

import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.LazyStateFlow
import message.MessageCenterViewModel
import message.MessageCenterViewModelImpl
import app.mvvm.BaseViewModel
import kotlinx.coroutines.flow.Flow

class DelegatingNotificationViewModel : BaseViewModel(), MessageCenterViewModel {
    /**
     * Created once per instance, and every override below reads or calls it, so its flows and
     * state live exactly as long as this view model.
     */
    private val delegate: MessageCenterViewModel = MessageCenterViewModelImpl()
    override val unreadCount: LazyStateFlow<Int>
        get() = delegate.unreadCount
    override val finishEvents: Flow<Unit>
        get() = delegate.finishEvents
    override fun showToast(content: String, type: Int) {
        delegate.showToast(content, type)
    }
    override fun requestFinish() {
        delegate.requestFinish()
    }
    override fun setLoading(value: Boolean) {
        delegate.setLoading(value)
    }
    override fun showToastRes(msg: Int, type: Int) {
        delegate.showToastRes(msg, type)
    }
    override fun release() {
        delegate.release()
    }
    override val tipEvents: Flow<TipBean>
        get() = delegate.tipEvents
    override val loadingState: Flow<Boolean>
        get() = delegate.loadingState
}
