/*
 * Serves the paged notices sent to the user: an anonymous ListPagingUseCase loads each page from
 * the app API, and its paged flow is built once and shared.
 */
package message

import app.service2.AppApi
import com.hh.emo.lib.res.main.UserMessageNotificationItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

class UserMessageViewModel : UserMessageListSource {

    /** Built once, so every pagingFlow() call returns this same flow. */
    private val messages = object : ListPagingUseCase<UserMessageNotificationItemResDto>() {
        // pageNumber and loadSize go to the API unchanged.
        override suspend fun loadPage(pageNumber: Int, loadSize: Int) =
            ServiceManager.requiredGet(AppApi::class.java).getUserNotificationMessageList(pageNumber, loadSize)
    }.pagedFlow()

    override fun pagingFlow() = messages

    override fun release() {
    }

}
