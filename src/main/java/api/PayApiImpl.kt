/*
 * Implements PayApi by forwarding each call to the shared PayApiClient.api and turning its
 * responses into the lib response DTOs. Most results are copied field by field in place, and the
 * order endpoints go through the mapper toDto extension. No state is kept between calls.
 * Exceptions from the client are not caught, so they reach the caller unchanged.
 */
package api

import app.api.PayApiClient
import mapper.toDto
import app.service2.PayApi
import com.hh.emo.lib.res.pay.WithdrawalAccountResDto
import com.hh.emo.lib.res.pay.WithdrawalConfigResDto
import com.hh.emo.lib.res.pay.WithdrawalRecordItemResDto
import com.hh.emo.lib.res.user.PayMethodResDto
import com.hh.emo.lib.res.user.RechargeItemResDto
import com.hh.emo.lib.res.user.RechargeOrderResDto

class PayApiImpl : PayApi {
    override suspend fun getPayMethodList(): List<PayMethodResDto> {
        return PayApiClient.api.getPayMethodList().map {
            PayMethodResDto(
                it.id,it.name, it.logo, it.code, it.platform
            )
        }
    }

    override suspend fun getRechargeItems(type :String): List<RechargeItemResDto> {
        return PayApiClient.api.getRechargeItems(type).map {
            RechargeItemResDto(
                it.id,it.balance,it.price,it.tag
            )
        }
    }

    override suspend fun getWithdrawalAccount(): WithdrawalAccountResDto? {
        // When the response carries no account, the elvis operator returns null instead of
        // building a DTO.
        val account = PayApiClient.api.getWithdrawalAccount().account ?: return null
        return WithdrawalAccountResDto(account.id,account.account_no,account.true_name)
    }

    override suspend fun getWithdrawalConfig(): WithdrawalConfigResDto {
        val it = PayApiClient.api.getWithdrawalConfig()
        return WithdrawalConfigResDto(it.balance_to_money_ratio,it.charge_ratio)
    }

    override suspend fun getWithdrawalRecord(
        page: Int,
        pageSize: Int
    ): List<WithdrawalRecordItemResDto> {
        // This local name shadows the page parameter. Only the data list is returned, so any
        // paging metadata in the response is dropped.
        val page = PayApiClient.api.getWithdrawalRecord(page,pageSize)
        return page.data.map {
            // created_at is multiplied by 1000 when present, so 1700 becomes 1700000, and a null
            // value stays null.
            WithdrawalRecordItemResDto(
                it.id, it.order_no, it.actual_amount, it.state, it.created_at?.let { it * 1000 }
            )
        }
    }

    override suspend fun sayHelloToNewUse(id: String) {
        PayApiClient.api.sayHelloToNewUse(id)
    }

    override suspend fun setWithdrawalAccount(
        realName: String,
        account: String
    ) {
        // The client takes the account first and the real name second, the reverse of this
        // method's parameter order.
        PayApiClient.api.setWithdrawalAccount(account,realName)
    }

    /**
     * The order response is converted by the mapper's toDto.
     */
    override suspend fun submitRechargeOrder(
        payWayId: String,
        orderItemId: String
    ): RechargeOrderResDto = PayApiClient.api.submitRechargeOrder(payWayId,orderItemId).toDto()

    override suspend fun submitVipOrder(payMethodId: String, user_vip_id: String): RechargeOrderResDto = PayApiClient.api.submitVipOrder(payMethodId,user_vip_id).toDto()

    override suspend fun withdrawal(score: Int) {
        PayApiClient.api.withdrawal(score)
    }
}
