/*
 * Contract for a gift-sending screen. Callers write the room, session and receiver ids into the
 * mutable flows, watch the gift list, balance and selection flows, select a gift by id, and then
 * call sendGift. Paging state and UI feedback such as loading and toasts come from the two parent
 * interfaces.
 */
package app.giftsend

import android.content.Context
import app.mvvm.UiController
import com.hh.emo.lib.res.main.GiftItemResDto
import com.xiaojinzi.support.ktx.MutableSharedStateFlow
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface GiftSendUseCase : PagingStateUseCase, UiController {

    /**
     * 房间ID
     */
    val roomId: MutableSharedStateFlow<String>

    /**
     * 当前的会话ID
     */
    val sessionId: MutableSharedStateFlow<String>

    /**
     * 接收方的ID
     */
    val receiverId: MutableSharedStateFlow<String>

    /**
     * 观察者礼物信息集合
     */
    val giftListObservableDto: Flow<List<GiftItemResDto>>

    /**
     * 观察者用户的余额
     */
    val userBalanceObservableDto: Flow<Float>

    /**
     * 礼物选中的观察者
     */
    val giftSelectedObservable: Flow<GiftItemResDto?>

    /**
     * 礼物被点击了
     */
    fun onGiftItemClick(
        giftId: String,
    )

    /**
     * 赠送礼物
     */
    fun sendGift(
        context: Context,
    )

}
