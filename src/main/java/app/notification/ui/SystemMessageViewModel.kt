/*
 * Exposes the system-message paging flow to the UI by forwarding both SystemMessageListSource
 * calls to a SystemMessageListSourceImpl it creates itself.
 */
package app.notification.ui

import androidx.paging.PagingData
import app.mvvm.BaseViewModel
import com.hh.emo.lib.res.main.SystemMessageNotificationItemResDto
import kotlinx.coroutines.flow.Flow
import message.SystemMessageListSource
import message.SystemMessageListSourceImpl

class SystemMessageViewModel : BaseViewModel(), SystemMessageListSource {
    /**
     * Each view model instance builds its own delegate.
     */
    private val delegate: SystemMessageListSource = SystemMessageListSourceImpl()

    override fun pagingFlow(): Flow<PagingData<SystemMessageNotificationItemResDto>> = delegate.pagingFlow()

    override fun release() {
        delegate.release()
    }
}
