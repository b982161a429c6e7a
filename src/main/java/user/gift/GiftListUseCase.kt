/*
 * Paging use case with a UI controller that exposes the received and sent gift lists as flows.
 */
package user.gift

import com.hh.emo.lib.res.user.UserGiftItemDto
import app.mvvm.UiController
import usecase.PagingStateUseCase
import kotlinx.coroutines.flow.Flow

interface GiftListUseCase : PagingStateUseCase, UiController {

    fun getReceivedGifts(): Flow<List<UserGiftItemDto>>

    fun getSentGifts(): Flow<List<UserGiftItemDto>>

}
