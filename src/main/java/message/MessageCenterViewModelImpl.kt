/*
 * Backs the message center page: UI control calls go to the delegated uiController, and the unread
 * notice count starts at 0 until initData fetches it.
 */
package message

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.LazyStateFlow
import com.xiaojinzi.support.ktx.mutableStateHolderOf
import usecase.CommonBaseUseCase

/**
 * Loads the number of unread user notices when the page opens.
 */
class MessageCenterViewModelImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by uiController, MessageCenterViewModel {

    override val unreadCount: LazyStateFlow<Int> = mutableStateHolderOf(0, true)

    override suspend fun initData() {
        super.initData()
        // Runs after the base setup; the page shows 0 until this API call returns.
        unreadCount.emit(ServiceManager.requiredGet(AppApi::class.java).getUserNotificationMessageUnReadCount())
    }

    override fun release() {
        super.release()
        uiController.release()
    }

}
