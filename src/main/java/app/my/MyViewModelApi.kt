/*
 * Contract for the my page view model: paging state, banner clicks and UI control, plus a flow of
 * banner items.
 */
package app.my

import com.hh.emo.lib.res.main.MyBannerItemResDto
import kotlinx.coroutines.flow.Flow
import app.mvvm.UiController
import login.usecase.BannerClickHandler
import usecase.PagingStateUseCase

interface MyViewModelApi : PagingStateUseCase, BannerClickHandler, UiController {
    val bannerList: Flow<List<MyBannerItemResDto>>
}
