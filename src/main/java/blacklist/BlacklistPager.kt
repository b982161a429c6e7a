package blacklist

import com.hh.emo.lib.res.user.BlackItemDto
import com.xiaojinzi.component.impl.service.ServiceManager

import app.service2.AppApi

import usecase.ListPagingUseCase

class BlacklistPager : ListPagingUseCase<BlackItemDto>() {
    /**
     * Resolves the AppApi service (a UserApi) on every page load rather than keeping a reference.
     */
    override suspend fun loadPage(page: Int, pageSize: Int) =
        ServiceManager.requiredGet(AppApi::class.java).queryBlackList(page, pageSize)
}
