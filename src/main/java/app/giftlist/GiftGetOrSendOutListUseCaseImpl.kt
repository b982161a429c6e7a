/*
 * Loads one user's gift list, either received or sent, from the app API and publishes it to
 * observers. Callers set userIdState and requestState before initData runs, because initData reads
 * both values to build the query. Observers see an empty list until the fetched list is emitted.
 */
package app.giftlist

import app.service2.AppApi
import app.service2.VideoCallDirection
import com.hh.emo.lib.res.user.UserGiftItemDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.z_2
import mq.g_2
import usecase.CommonBaseUseCase

class GiftGetOrSendOutListUseCaseImpl : CommonBaseUseCase(), GiftListState {

    override val userIdState = z_2.a<String>()
    override val requestState = z_2.a<VideoCallDirection>()

    /**
     * Held privately so only initData writes it; giftListObservableDto exposes the same object
     * under a narrower type.
     */
    private val giftListObservable: a0_2<List<UserGiftItemDto>> =
        h0_2.a(emptyList(), false)

    override val giftListObservableDto: g_2<List<UserGiftItemDto>>  = giftListObservable

    override suspend fun initData() {
        super.initData()
        val list = ServiceManager.requiredGet(AppApi::class.java).getGiftList(
            userIdState.value,
            requestState.value
        )
        // Emitted only after super.initData() and the API call both return.
        giftListObservable.emit(list)
    }

}
