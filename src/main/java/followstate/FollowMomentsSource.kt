/*
 * Supplies StateDto pages to ListPagingUseCase by calling getFollowMoments on the AppApi service
 * resolved from ServiceManager, passing page and size through unchanged.
 */
package followstate

import com.hh.emo.lib.res.main.StateDto
import com.xiaojinzi.component.impl.service.ServiceManager

import app.service2.AppApi

import usecase.ListPagingUseCase

internal class FollowMomentsSource : ListPagingUseCase<StateDto>() {

    override suspend fun loadPage(page: Int, size: Int) =
        ServiceManager.requiredGet(AppApi::class.java).getFollowMoments(page, size)

}
