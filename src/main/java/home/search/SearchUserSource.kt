/*
 * Loads one page of user search results from the AppApi service; a null or empty keyword returns
 * no items without calling it, and items pass through unchanged.
 */
package home.search

import app.service2.AppApi
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.PagedDataSource

internal class SearchUserSource(
    private val keyword: String?,
) : PagedDataSource<UserInfoResDto, UserInfoResDto>() {

    override suspend fun loadPage(page: Int, pageSize: Int): List<UserInfoResDto> {
        if (keyword.isNullOrEmpty()) {
            return emptyList()
        }
        // The service is looked up on every page load rather than cached.
        val appService = ServiceManager.requiredGet(AppApi::class.java)
        return appService.searchUser(
            page = page,
            size = pageSize,
            keyword = keyword,
        )
    }

    override fun processItems(items: List<UserInfoResDto>): List<UserInfoResDto> = items

}
