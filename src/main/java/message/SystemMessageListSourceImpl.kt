/*
 * Serves the paged system notices: an anonymous ListPagingUseCase loads each page from the app
 * API, and its paged flow is built once and shared.
 */
package message

import app.service2.AppApi
import com.hh.emo.lib.res.main.SystemMessageNotificationItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

class SystemMessageListSourceImpl : SystemMessageListSource {

    /** Built once, so every pagingFlow() call returns this same flow. */
    private val messages = object : ListPagingUseCase<SystemMessageNotificationItemResDto>() {
        // pageNumber and loadSize go to the API unchanged.
        override suspend fun loadPage(pageNumber: Int, loadSize: Int) =
            ServiceManager.requiredGet(AppApi::class.java).getSystemMessageList(pageNumber, loadSize)
    }.pagedFlow()

    override fun pagingFlow() = messages

    override fun release() {
    }

}
