/*
 * Use case that fetches share-invite info from the AppApi service during initData and publishes it
 * on shareInvite. UI calls go to the injected UiController. Collectors see nothing until the
 * request returns, and release tears down both the base use case and that controller.
 */
package app.share

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import usecase.CommonBaseUseCase

import com.hh.emo.lib.res.user.ShareInviteResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2

import kotlinx.coroutines.flow.Flow

class ShareUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
): CommonBaseUseCase(), UiController by uiController, ShareInviteContract {

    /**
     * Created without a first value; shareInvite exposes this same object.
     */
    private val inviteState: b0_2<ShareInviteResDto> = h0_2.b()

    override val shareInvite: Flow<ShareInviteResDto>
        get() = inviteState

    override suspend fun initData() {
        super.initData()
        val appApi = ServiceManager.requiredGet(AppApi::class.java)
        val info = appApi.getShareInviteInfo()
        // Reached only if getShareInviteInfo returns normally. A thrown error leaves shareInvite
        // without any value.
        inviteState.emit(info)
    }

    override fun release() {
        super.release()
        uiController.release()
    }
}
