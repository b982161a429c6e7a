/*
 * View model for the my page that combines a UI controller and a banner click handler by
 * delegation, and exposes its banners as a flow. At construction it starts one coroutine that
 * fetches banners from AppApi and pushes them into bannerFlow, which is created with an empty
 * list. Releasing it tears down the base, the controller and the handler together.
 */
package app.my

import com.hh.emo.lib.res.main.MyBannerItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.r_2
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import login.usecase.BannerClickHandler
import login.usecase.BannerUseCaseImpl
import usecase.CommonBaseUseCase

class MyViewModel(
    private val uiController: UiController = UiControllerImpl(),
    private val bannerClickHandler: BannerClickHandler = BannerUseCaseImpl(uiController),
) : CommonBaseUseCase(),
    UiController by uiController,
    BannerClickHandler by bannerClickHandler,
    MyViewModelApi {


    private val bannerFlow = h0_2.a(emptyList<MyBannerItemResDto>(), false)

    init {
        // Loads the banners of the "my" page once
        job.launch(r_2()) {
            val appApi = ServiceManager.requiredGet(AppApi::class.java)
            val list = appApi.getBannerForMyView()
            bannerFlow.a(list)
        }
    }

    override fun release() {
        super.release()
        uiController.release()
        bannerClickHandler.release()
    }

    override val bannerList: Flow<List<MyBannerItemResDto>> get() = bannerFlow

}
