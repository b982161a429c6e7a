/*
 * Runs the recharge screen. initData loads the recharge items into a list flow. The selected item
 * comes from that list or is set by toggleItemSelected. commit turns the selection into a paid
 * order: it asks the user for a pay way, submits the order and hands it to the WeChat or Alipay
 * service. Toasts, loading and finish requests go through the wrapped UiController.
 */
package recharge.domain

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.platform.spi.PayOrderService
import app.platform.spi.PayService
import app.service2.AppApi
import app.util2.showErrorToast
import com.hh.emo.R
import com.hh.emo.lib.res.pay.PayMethodEnumDto
import com.hh.emo.lib.res.user.RechargeItemResDto
import com.xiaojinzi.component.intentAwait
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

class Recharge1UseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), RechargeUseCase, UiController by uiController {

    /**
     * Only initData writes this list; toggleItemSelected and FirstItemFlow read it.
     */
    private val mRechargeItems = h0_2.a(listOf<RechargeItemResDto>(), false)

    /**
     * Its upstream is FirstItemFlow over the item list, which gives the element at index 1 of each
     * list. toggleItemSelected also assigns value directly, and commit reads it with firstOrNull.
     */
    private val mSelectedItem =
        h0_2.n(FirstItemFlow(mRechargeItems), null, scope)

    override fun release() {
        super.release()
        uiController.release()
    }

    override suspend fun initData() {
        super.initData()
        val appApi = ServiceManager.requiredGet(AppApi::class.java)
        val list =
            appApi.getRechargeItems("experience")
        // Emitting here feeds getRechargeItems and, through FirstItemFlow, the selected item.
        mRechargeItems.emit(list)
    }

    override val finishEvents: Flow<Unit> get() = uiController.finishEvents

    override fun toggleItemSelected(itemId: String) {
        scope.launch(r_2()) {
            // An id that is not in the current list sets the selection to null. Repeating the same
            // id keeps it selected rather than clearing it.
            mSelectedItem.value = mRechargeItems.first().find {
                it.id == itemId
            }
        }
    }

    override fun commit(context: Context) {
        scope.launch(r_2()) {

            val rechargeItem = mSelectedItem.firstOrNull()

            if (rechargeItem == null) {
                showToastRes(R.string.res_str_tip78, Toast.LENGTH_SHORT)
                return@launch
            }

            setLoading(true)

            try {

                // Suspends until the pay-way page returns an intent. Its "data" extra must be a
                // PayMethodEnumDto; otherwise the cast throws and the catch shows the pay-fail
                // toast.
                val intent = Router
                    .with(context)
                    .hostAndPath("user/payWaySelect")
                    .requestCodeRandom()
                    .intentAwait()

                val payWay = intent.getSerializableExtra("data") as PayMethodEnumDto
                val appApi = ServiceManager.requiredGet(AppApi::class.java)
                // Matches the chosen enum to the server's pay method by payCode. With no match the
                // coroutine ends quietly, with no toast.
                val payMethodItem = appApi.getPayMethodList().find {
                    it.code == payWay.payCode
                } ?: return@launch

                // The WeChat branch reads result.appSdk and the Alipay branch reads
                // result.orderString; when that field is null, the pay call is skipped.
                val result = ServiceManager.requiredGet(AppApi::class.java).submitRechargeOrder(
                    payWayId = payMethodItem.id,
                    orderItemId = rechargeItem.id
                )

                when (payWay) {
                    PayMethodEnumDto.WxPay -> {
                        result.appSdk?.run {
                            // 微信支付
                            ServiceManager.get(PayOrderService::class.java)?.pay(
                                context = context,
                                appId = appid,
                                partnerId = partnerid,
                                prepayId = prepayid,
                                packageValue = packageStr,
                                nonceStr = noncestr,
                                timestamp = timestamp,
                                sign = sign
                            )
                        }
                    }
                    PayMethodEnumDto.AliPay -> {
                        // 阿里支付
                        result.orderString?.also {
                            ServiceManager.get(PayService::class.java)?.pay(
                                context = context,
                                orderInfo = it,
                            )
                        }
                    }
                    else -> {}
                }

                // After the pay call it waits one second, then shows the success toast, sets
                // RESULT_OK on the page's activity and finishes it.
                delay(1000)

                showToastRes(R.string.res_str_pay_success, Toast.LENGTH_LONG)

                // 将当前页面的结果设置为成功
                q_2.a(context)?.setResult(Activity.RESULT_OK)

                // 关闭当前页面
                tryFinishActivity(context)
                s_2.b.g("EmoUserInfoRefreshEventFlag")

            } catch (e: Exception) {
                // Any Exception from routing, the cast, the network calls or payment ends up as
                // this pay-fail toast.
                e.showErrorToast(messageRes = R.string.res_str_pay_fail)
            }

        }.invokeOnCompletion {
            // Runs on every completion, including early returns and exceptions, so the loading
            // state set above is cleared.
            setLoading(false)
        }
    }

    override fun getSelectedItem(): Flow<RechargeItemResDto?> = mSelectedItem

    override fun getRechargeItems(): Flow<List<RechargeItemResDto>> = mRechargeItems

    override val tipEvents: Flow<TipBean> get() = uiController.tipEvents

    override val loadingState: Flow<Boolean> get() = uiController.loadingState

    /**
     * The interface's duration is passed as the controller's code argument, the same way as in
     * showToast below.
     */
    override fun showToastRes(
        resId: Int,
        duration: Int,
    ) {
        uiController.showToastRes(
            contentRes = resId,
            code = duration
        )
    }

    override fun showToast(
        content: String,
        duration: Int,
    ) {
        uiController.showToast(
            content = content,
            code = duration
        )
    }

    override fun requestFinish() {
        uiController.requestFinish()
    }

    override fun setLoading(isLoading: Boolean) {
        uiController.setLoading(isLoading)
    }

}
