package app.recommend

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import usecase.CommonBaseUseCase

/**
 * The matched streamers come from the server's matching (`v1/states/matching/streamers`); the
 * first match is the page's initial load (its loading, error and retry), a new match runs with the
 * loading dialog and a failure is toasted.
 */
class RecommendedUserViewModelImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by uiController, RecommendedUserViewModel {

    override val itemList: b0_2<List<UserInfoResDto>> = h0_2.a(emptyList(), false)

    override suspend fun initData() {
        super.initData()
        itemList.emit(match())
    }

    override fun refresh() {
        executeJobWithLoading {
            itemList.emit(match())
        }
    }

    private suspend fun match(): List<UserInfoResDto> =
        ServiceManager.requiredGet(AppApi::class.java).recommendedUsers(RecommendedUserViewModel.PAGE_SIZE)

    override fun release() {
        super.release()
        uiController.release()
    }

}
