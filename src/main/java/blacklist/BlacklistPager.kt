package blacklist

import com.hh.emo.lib.res.user.BlackItemDto
import com.xiaojinzi.component.impl.service.ServiceManager

import app.service2.UserApi

import usecase.ListPagingUseCase

class BlacklistPager : ListPagingUseCase<BlackItemDto>() {
    /**
     * Resolves UserApi from ServiceManager on every page load rather than keeping a reference.
     */
    override suspend fun loadPage(page: Int, pageSize: Int) =
        ServiceManager.requiredGet(UserApi::class.java).queryBlackList(page, pageSize)
}
