/*
 * Drives VIP purchase: initData loads at most three VIP items from AppApi, selects the first, then
 * loads equity items. submit reads the selection in a coroutine and runs payCoroutine, which
 * resolves the pay method id, submits the order and hands the result to the matching pay service.
 * It then shows success, sets RESULT_OK and finishes the activity. Loading spans the whole submit
 * job.
 */
package user.vip

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.first
import com.hh.emo.R
import com.hh.emo.lib.res.pay.PayMethodEnumDto
import com.hh.emo.lib.res.user.VipEquityItemDto
import com.hh.emo.lib.res.user.VipItemDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import usecase.CommonBaseUseCase
import app.service2.AppApi
import app.platform.spi.PayOrderService
import app.platform.spi.PayService
import kotlinx.coroutines.delay
import app.util2.showErrorToast
import kotlinx.coroutines.launch

/**
 * UiController calls are forwarded to delegate, which defaults to a fresh UiControllerImpl per
 * instance and is released in release().
 */
class VipUseCaseImpl(
    private val delegate: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), VipUseCase,
    UiController by delegate {

    override val vipItems: b0_2<List<VipItemDto>> =
        h0_2.a(emptyList(), false)

    override val selectedVip: b0_2<VipItemDto?> =
        h0_2.a(null, false)

    override val vipEquityItems: b0_2<List<VipEquityItemDto>> =
        h0_2.a(emptyList(), false)

    override val submitting: b0_2<Boolean> =
        h0_2.a(false, false)

    override fun submit(context: Context, payMethod: PayMethodEnumDto) {
        // setLoading(false) is attached with invokeOnCompletion, so it runs whether the job
        // completes, fails or is cancelled.
        scope.launch(r_2()) {
            // Clears the flag that markSubmitting sets, before a new submission starts.
            submitting.emit(false)
            setLoading(true)
            // first() reads the selection once; a null selection goes to n_2.f() instead of
            // paying.
            val selectedVipData = selectedVip.first() ?: n_2.f()
            try {
                j0_2.b {
                    payCoroutine(
                        item = selectedVipData,
                        payMethod = payMethod,
                        context = context,
                    )
                }
            } catch (e: Exception) {
                // Any Exception from the pay path ends here as a pay-fail toast, skipping
                // payCoroutine's success steps.
                e.showErrorToast(messageRes = R.string.res_str_pay_fail)
            }
        }.invokeOnCompletion {
            // 恢复状态
            setLoading(false)
        }
    }

    override fun markSubmitting(context: Context) {
        // Not suspending, so callable outside a coroutine; the context argument is unused.
        submitting.value = true
    }

    override suspend fun initData() {
        super.initData()
        // At most the first three items are offered. If the API returns none (or null), first()
        // below throws.
        val vipItemList = ServiceManager
            .requiredGet(AppApi::class.java)
            .getVipItems()
            .orEmpty()
            .take(3)
        // Items are emitted before the selection, so the selected item is one of the emitted list.
        vipItems.emit(vipItemList)
        selectedVip.emit(
            vipItemList.first()
        )
        vipEquityItems.emit(
            ServiceManager
                .requiredGet(AppApi::class.java)
                .getVipEquityItems()
                .orEmpty()
        )
    }

    override fun release() {
        super.release()
        delegate.release()
    }

    /**
     * 根据支付方式去支付
     */
    private suspend fun payCoroutine(
        item: VipItemDto,
        payMethod: PayMethodEnumDto,
        context: Context,
    ) {
        // 获取支持的支付方法
        val payMethodRes = ServiceManager
            .requiredGet(AppApi::class.java)
            .getPayMethodList()
            // 取出目标对象
            .find {
                // The enum's payCode is matched against each returned method's code; only the
                // matched method's id goes to submitVipOrder.
                it.code == payMethod.payCode
            } ?: n_2.f()
        val submitVipOrderResult = ServiceManager
            .requiredGet(AppApi::class.java)
            .submitVipOrder(
                payMethodId = payMethodRes.id,
                user_vip_id = item.id
            )
        // Pay methods other than AliPay and WxPay start no SDK call but still reach the success
        // steps below.
        when (payMethod) {
            PayMethodEnumDto.AliPay -> {
                val orderInfo = submitVipOrderResult.orderString
                // A null orderString or a missing PayService skips the SDK call without an error;
                // the WxPay branch follows the same rule with appSdk and PayOrderService.
                if (orderInfo != null) {
                    // 支付宝支付
                    ServiceManager.get(PayService::class.java)
                        ?.pay(
                            context = context,
                            orderInfo = orderInfo,
                        )
                }
            }

            PayMethodEnumDto.WxPay -> {
                val aliPaySdk = submitVipOrderResult.appSdk
                if (aliPaySdk != null) {
                    // 微信支付
                    ServiceManager.get(PayOrderService::class.java)
                        ?.pay(
                            context = context,
                            appId = aliPaySdk.appid,
                            partnerId = aliPaySdk.partnerid,
                            prepayId = aliPaySdk.prepayid,
                            packageValue = aliPaySdk.packageStr,
                            nonceStr = aliPaySdk.noncestr,
                            timestamp = aliPaySdk.timestamp,
                            sign = aliPaySdk.sign,
                        )
                }
            }

            else -> {}
        }

        // 等待一秒
        delay(1000L)

        // 购买成功
        showToastRes(
            R.string.res_str_pay_success,
            1,
        )

        // 设置有结果
        q_2.a(context)?.setResult(Activity.RESULT_OK)
        // The result is set before finishing so the caller receives RESULT_OK; a null from
        // q_2.a(context) skips it.
        tryFinishActivity(context)

        s_2.b.g("EmoUserInfoRefreshEventFlag")

    }

}
