/*
 * Loads the current user's sent and received gifts once in initData and emits them into two held
 * lists, which the getters return as flows. The user id comes from the first value of the user
 * service's info stream, and the two gift requests then run one after the other, sent gifts first.
 * UI-controller calls are delegated to the injected controller, which release also releases.
 */
package user.gift

import com.hh.emo.lib.res.user.UserGiftItemDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a
import com.xiaojinzi.support.ktx.f
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.service2.UserService
import app.service2.VideoCallDirection
import usecase.CommonBaseUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class GiftListUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by uiController,
    GiftListUseCase {

    private val sentGifts = a(emptyList<UserGiftItemDto>(), false)

    private val receivedGifts = a(emptyList<UserGiftItemDto>(), false)


    /**
     * If the info stream's first value is null, f() is evaluated instead. A request that throws
     * ends initData before the later emits, so a failed sent-gift request leaves the received
     * gifts unloaded.
     */
    override suspend fun initData() {
        super.initData()
        // 去获取用户信息
        val userInfo: UserInfoResDto = ServiceManager.requiredGet(UserService::class.java)
            .userInfoObservableDto.first() ?: f()

        // 获取送出的礼物
        ServiceManager.requiredGet(AppApi::class.java)
            .getGiftList(userInfo.userId, VideoCallDirection.Send).also {
                this.sentGifts.emit(it)
            }
        // 获取收到的礼物
        ServiceManager.requiredGet(AppApi::class.java)
            .getGiftList(userInfo.userId, VideoCallDirection.Received).also {
                this.receivedGifts.emit(it)
            }

    }

    override fun release() {
        super.release()
        // super.release() covers only the base use case, so the delegated controller is released
        // here explicitly.
        uiController.release()
    }

    override fun getReceivedGifts(): Flow<List<UserGiftItemDto>> {
        return this.receivedGifts
    }

    override fun getSentGifts(): Flow<List<UserGiftItemDto>> {
        return this.sentGifts
    }

}
