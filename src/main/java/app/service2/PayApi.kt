package app.service2

import com.hh.emo.lib.res.pay.WithdrawalAccountResDto
import com.hh.emo.lib.res.pay.WithdrawalConfigResDto
import com.hh.emo.lib.res.pay.WithdrawalRecordItemResDto
import com.hh.emo.lib.res.user.PayMethodResDto
import com.hh.emo.lib.res.user.RechargeItemResDto
import com.hh.emo.lib.res.user.RechargeOrderResDto

/**
 * Payment, recharge and withdrawal calls. They return only after the server call completes, since
 * each one suspends.
 */
interface PayApi {

    suspend fun getPayMethodList(): List<PayMethodResDto>

    suspend fun getRechargeItems(type: String): List<RechargeItemResDto>

    /**
     * amount is a String here, while withdrawal takes an Int, so values need converting between
     * the two calls.
     */
    suspend fun submitRechargeOrder(
        amount: String,
        payMethod: String
    ): RechargeOrderResDto

    suspend fun submitVipOrder(
        id: String,
        orderId: String
    ): RechargeOrderResDto

    suspend fun getWithdrawalConfig(): WithdrawalConfigResDto

    suspend fun getWithdrawalAccount(): WithdrawalAccountResDto

    suspend fun setWithdrawalAccount(
        name: String,
        account: String
    ): Unit

    /**
     * Returns Unit, so a rejected withdrawal can only be reported by throwing.
     */
    suspend fun withdrawal(amount: Int): Unit

    suspend fun getWithdrawalRecord(index: Int, number: Int): List<WithdrawalRecordItemResDto>

    suspend fun sayHelloToNewUse(id: String): Unit

}
