/*
 * Loads one page of the signed-in user's moments. It reads the current user once from UserService,
 * then asks AppApi for that user's moments with the given page and size.
 */
package app.mystate

import app.service2.AppApi
import app.service2.UserService
import com.hh.emo.lib.res.main.StateDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.n_2
import kotlinx.coroutines.flow.first
import usecase.ListPagingUseCase

class MyStateListUseCaseImpl : ListPagingUseCase<StateDto>() {

    override suspend fun loadPage(page: Int, pageSize: Int) = run {

        val userInfo = ServiceManager
            .requiredGet(UserService::class.java)
            .userInfoObservableDto
            .first()

        // This branch must not return normally, because userInfo.userId below depends on the smart
        // cast to non-null.
        if (userInfo == null) {
            n_2.e("not login")
        }

        ServiceManager.requiredGet(AppApi::class.java)
            .getUserMoments(userId = userInfo.userId, page = page, pageSize = pageSize)

    }

}
