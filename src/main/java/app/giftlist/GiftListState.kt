/*
 * Describes gift list state: two inputs, the user id and the direction to query, and one output,
 * the observable list of gift items.
 */
package app.giftlist

import app.service2.VideoCallDirection
import com.hh.emo.lib.res.user.UserGiftItemDto
import com.xiaojinzi.support.ktx.x_2
import mq.g_2
import usecase.PagingStateUseCase

interface GiftListState : PagingStateUseCase {
    /** 查询出来的用户id */
    val userIdState: x_2<String>

    /**
     * 查看已收礼物或送出礼物
     */
    val requestState: x_2<VideoCallDirection>

    /**
     * 礼物列表观察
     */
    val giftListObservableDto: g_2<List<UserGiftItemDto>>

}
