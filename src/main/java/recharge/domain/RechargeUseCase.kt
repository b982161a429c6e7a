/*
 * Contract for the recharge screen: it exposes the recharge items, tracks a selection by item id
 * and commits a payment from a Context, along with the UI controller events.
 */
package recharge.domain

import android.content.Context
import com.hh.emo.lib.res.user.RechargeItemResDto
import app.mvvm.UiController
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface RechargeUseCase : PagingStateUseCase, UiController {

    fun commit(context: Context)

    fun toggleItemSelected(itemId: String)

    fun getSelectedItem(): Flow<RechargeItemResDto?>

    fun getRechargeItems(): Flow<List<RechargeItemResDto>>

}
