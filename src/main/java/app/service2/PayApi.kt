/*
 * Declares the payment calls as suspend functions: listing pay methods and recharge items,
 * submitting recharge or VIP orders, and managing a withdrawal account, withdrawals and their
 * paged history. AppApi inherits this interface.
 */
package app.service2

import com.hh.emo.lib.res.pay.WithdrawalAccountResDto
import com.hh.emo.lib.res.pay.WithdrawalConfigResDto
import com.hh.emo.lib.res.pay.WithdrawalRecordItemResDto
import com.hh.emo.lib.res.user.PayMethodResDto
import com.hh.emo.lib.res.user.RechargeItemResDto
import com.hh.emo.lib.res.user.RechargeOrderResDto

interface PayApi {

    suspend fun getPayMethodList(): List<PayMethodResDto>

    suspend fun getRechargeItems(type: String): List<RechargeItemResDto>

    /**
     * payWayId is the id of the chosen payment method, orderItemId that of the recharge item.
     */
    suspend fun submitRechargeOrder(
        payWayId: String,
        orderItemId: String
    ): RechargeOrderResDto

    /**
     * Returns the same RechargeOrderResDto type as submitRechargeOrder, so one result handler can
     * serve both purchase flows.
     */
    suspend fun submitVipOrder(
        payMethodId: String,
        user_vip_id: String
    ): RechargeOrderResDto

    suspend fun getWithdrawalConfig(): WithdrawalConfigResDto

    /**
     * The result is nullable, so callers must handle a missing account before they read its
     * fields.
     */
    suspend fun getWithdrawalAccount(): WithdrawalAccountResDto?

    suspend fun setWithdrawalAccount(
        realName: String,
        account: String
    ): Unit

    suspend fun withdrawal(score: Int): Unit

    suspend fun getWithdrawalRecord(page: Int, pageSize: Int): List<WithdrawalRecordItemResDto>

    suspend fun sayHelloToNewUse(id: String): Unit

}
