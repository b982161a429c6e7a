/*
 * Backs recharge: initData loads the recharge items and the wallet balance from AppApi, selection
 * starts from RechargeItemFlow and can be changed by toggleItemSelected, and commit submits an
 * order for the selected item and hands it to the AliPay or WxPay service. Work runs in coroutines
 * on the base class's job. UiController calls go to the delegated uiController, and release frees
 * it together with the base.
 */
package recharge

import android.content.Context
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.platform.spi.PayOrderService
import app.platform.spi.PayService
import app.service2.AppApi
import app.util2.showErrorToast
import com.hh.emo.R
import com.hh.emo.lib.res.pay.PayMethodEnumDto
import com.hh.emo.lib.res.user.RechargeItemResDto
import com.hh.emo.lib.res.user.UserBalanceResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

/**
 * UiController members are forwarded to uiController by delegation. A UiControllerImpl is created
 * when none is passed.
 */
class RechargeUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), RechargeUseCase,
    UiController by uiController {

    // 用户钱包
    private val userBalanceState = h0_2.b<UserBalanceResDto>()

    // 充值项集
    private val rechargeItems = h0_2.a(emptyList<RechargeItemResDto>(), false)
    private val rechargeItemsFlow =
        h0_2.n(RechargeItemFlow(rechargeItems), null, job)
    /**
     * Built over RechargeItemFlow, so its source values are the second entry of each item list.
     * toggleItemSelected overwrites it through value.
     */
    private val selectedItem =
        h0_2.n(RechargeItemFlow(rechargeItems), null, job)
    /**
     * Defaults to AliPay. commit reads it to pick both the server pay method and the payment
     * branch.
     */
    private val selectedPayMethod = h0_2.a(PayMethodEnumDto.AliPay, false)

    /**
     * 获取充值项
     */
    override fun getRechargeItems(): Flow<List<RechargeItemResDto>> {
        return rechargeItems
    }

    /**
     * 改变选中的充值项
     */
    override fun toggleItemSelected(itemId: String) {
        job.launch(r_2()) {
            // first() reads one list. If no item has itemId, the selection becomes null, so a
            // later commit only shows the tip toast.
            selectedItem.value = rechargeItems.first().firstOrNull { it.id == itemId }
        }
    }

    /**
     * 获取用户钱包数据
     */
    override fun getUserBalanceObservableDto(): Flow<UserBalanceResDto> {
        return userBalanceState
    }

    /**
     * 获取选中的充值项
     */
    override fun getSelectedItem(): Flow<RechargeItemResDto?> {
        return selectedItem
    }

    /**
     * 获取选择的支付方式
     */
    override fun getSelectedPayMethod(): a0_2<PayMethodEnumDto> {
        return selectedPayMethod
    }

    /**
     * 初始化数据
     */
    override suspend fun initData() {
        super.initData()
        // 获取所有的充值项
        val payApi = ServiceManager.requiredGet(AppApi::class.java)
        // Items load before the balance. If this call throws, initData stops and the balance is
        // not fetched.
        rechargeItems.emit(
            payApi.getRechargeItems(
                "standard"
            )
        )
        // 获取用户钱包
        val userApi = ServiceManager.requiredGet(AppApi::class.java)
        userBalanceState.emit(userApi.getUserBalance())
    }

    /**
     * 提交充值操作
     */
    override fun commit(context: Context) {
        job.launch(r_2()) {
            val rechargeItem = selectedItem.firstOrNull()
            if (rechargeItem == null) {
                showToastRes(R.string.res_str_tip78, 0)
                return@launch
            }
            // Loading is switched on only after the null check. invokeOnCompletion switches it off
            // on every ending, including early returns and caught exceptions.
            setLoading(true)
            try {
                val payMethod = selectedPayMethod.first()
                val payApi = ServiceManager.requiredGet(AppApi::class.java)
                // Matches the enum's payCode against the server's list. With no match, the
                // coroutine returns without an order or toast.
                val payMethodDto = payApi.getPayMethodList().firstOrNull {
                    it.code == payMethod.payCode
                } ?: return@launch
                val order = ServiceManager.requiredGet(AppApi::class.java).submitRechargeOrder(
                    payMethodDto.id,
                    rechargeItem.id,
                )
                // AliPay passes only orderString, and WxPay passes the appSdk fields. A null
                // payload or a null service lookup skips the call, and other enum values do
                // nothing.
                when (payMethod) {
                    PayMethodEnumDto.AliPay -> {
                        val orderString = order.orderString
                        if (orderString != null) {
                            ServiceManager.get(PayService::class.java)?.pay(
                                context,
                                orderString,
                            )
                        }
                    }

                    PayMethodEnumDto.WxPay -> {
                        val wxPayInfo = order.appSdk
                        if (wxPayInfo != null) {
                            ServiceManager.get(PayOrderService::class.java)?.pay(
                                context,
                                appId = wxPayInfo.appid,
                                partnerId = wxPayInfo.partnerid,
                                prepayId = wxPayInfo.prepayid,
                                packageValue = wxPayInfo.packageStr,
                                nonceStr = wxPayInfo.noncestr,
                                timestamp = wxPayInfo.timestamp,
                                sign = wxPayInfo.sign
                            )
                        }
                    }

                    else -> {}
                }
                // After a fixed one-second wait, the success toast shows and the activity is asked
                // to finish.
                delay(1000L)
                showToastRes(R.string.res_str_pay_success, 1)
                // 刷新用户信息
                tryFinishActivity(context)
                s_2.b.g("EmoUserInfoRefreshEventFlag")
            } catch (e: Exception) {
                // Any Exception from the API calls or the pay dispatch becomes an error toast with
                // the pay-failure message.
                e.showErrorToast(messageRes = R.string.res_str_pay_fail)
            }
        }.invokeOnCompletion {
            setLoading(false)
        }
    }

    /**
     * The base release is named through super<CommonBaseUseCase>, then the delegate is released
     * after it.
     */
    override fun release() {
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

}
