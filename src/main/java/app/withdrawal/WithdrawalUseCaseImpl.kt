/*
 * Drives a withdrawal screen. initData loads the withdrawable balance, the withdrawal account and
 * the withdrawal config from AppApi into flows that the screen observes. The chosen count lives in
 * a private flow. It is set either to the largest multiple of 1000 within the balance, or from
 * typed text clamped to the balance. submitPrepare checks that the count is a multiple of 1000 and
 * publishes fee details to popInfoFlow, while submit clears that popup, validates the count again
 * and calls the withdrawal API. Toasts and loading state go through the delegated UiController,
 * and until initData has filled the config, submitPrepare returns without a popup.
 */
package app.withdrawal

import android.content.Context
import com.hh.emo.R
import com.hh.emo.lib.res.pay.WithdrawalAccountResDto
import com.hh.emo.lib.res.pay.WithdrawalConfigResDto
import com.hh.emo.user.module.withdrawal.domain.WithdrawalPopInfoDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.e0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import app.util2.showErrorToast
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

/**
 * The default argument builds a separate controller for each use case, and release frees it
 * together with the base class.
 */
class WithdrawalUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(),
    WithdrawalContract,
    UiController by uiController {

    override val balanceFlow: b0_2<Float?> = h0_2.a(null, false)

    // 提现的钻石数量
    private val withdrawalNumberFlow: b0_2<Int?> = h0_2.a(null, false)

    // 用于刷新
    override val eventFlow = e0_2.a<Unit>()

    // 提现账号信息
    private val withdrawalAccountFlow: b0_2<WithdrawalAccountResDto?> = h0_2.a(null, false)

    // 提现配置的信息
    private val withdrawalConfigFlow: b0_2<WithdrawalConfigResDto?> =
        h0_2.a(null, false)

    // 弹出框底部显示的信息, 如果是 null, 说明弹框没有显示
    override val popInfoFlow: b0_2<WithdrawalPopInfoDto?> = h0_2.a(null, false)

    /**
     * The three calls run one after another, so if one throws, the flows after it stay null and
     * the exception reaches the caller.
     */
    override suspend fun initData() {
        // 提现余额
        val currentBalance = ServiceManager.requiredGet(AppApi::class.java).getUserBalance()
        balanceFlow.emit(currentBalance.withdrawalAbleValue)

        // 获取当前的提现账号信息
        val resultDto = ServiceManager.requiredGet(AppApi::class.java).getWithdrawalAccount()
        // 刷新提现账号
        withdrawalAccountFlow.emit(resultDto)
        val configInfo = ServiceManager.requiredGet(AppApi::class.java).getWithdrawalConfig()
        // 设置提现配置项
        withdrawalConfigFlow.emit(configInfo)
    }

    override val accountFlow get() = withdrawalAccountFlow

    override val configFlow get() = withdrawalConfigFlow

    override val countFlow get() = withdrawalNumberFlow

    override fun setAllWithdrawalNumber(context: Context) {
        scope.launch(r_2()) {
            // Truncates first, then drops to a multiple of 1000: a balance of 2345.6 becomes 2345,
            // then 2000; a null balance gives 0.
            val currentBalance = balanceFlow.first()
            // 默认选择一个自然整数(先取整, 再取1000的最大倍数)
            var defaultCount = (currentBalance?.toInt() ?: 0) / 1000 * 1000
            // 设置当前应该提现的数量
            withdrawalNumberFlow.emit(defaultCount)
            // Fired only after the full amount is chosen, so the screen can refresh what the input
            // shows.
            eventFlow.emit(Unit)
        }
    }

    override fun setNewWithdrawalNumber(message: String?) {
        scope.launch(r_2()) {
            // Null or empty text gives null, and non-numeric text is caught and also gives null. A
            // number is clamped to zero and the balance, then truncated, so "2500.7" with a
            // balance of 2000 gives 2000 and "-5" gives 0. No rounding to 1000 happens here.
            val integer = try {
                message?.takeIf {
                    it.isNotEmpty()
                }?.toFloat()?.coerceIn(
                    0F,
                    balanceFlow.first() ?: 0F
                )?.toInt()
            } catch (e: Exception) {
                // 说明不是数字, 非法数字
                null
            }
            // Null is stored as well, so invalid input clears the count.
            withdrawalNumberFlow.setValue(integer)
        }
    }

    override fun submit(context: Context) {
        scope.launch(r_2()) {
            // Clearing the popup first closes the fee dialog before any check runs.
            popInfoFlow.emit(null)
            val withdrawalScoreBefore = withdrawalNumberFlow.first()
            // 如果是空, 则说明是有问题的
            if (withdrawalScoreBefore == null) {
                showToastRes(R.string.res_str_tip82, 0)
            } else if (withdrawalScoreBefore <= 0) {
                showToastRes(R.string.res_str_desc110, 0)
            } else {
                setLoading(true)
                // If the withdrawal call throws, the success toast and closing are skipped and the
                // completion handler shows the error.
                j0_2.b {
                    ServiceManager.requiredGet(AppApi::class.java).withdrawal(
                        // 领取的金币数量
                        score = withdrawalScoreBefore
                    )
                }
                showToastRes(R.string.res_str_submit_success, 0)
                // 关闭界面
                tryFinishActivity(context)
            }
        }.invokeOnCompletion {
            // This runs on success, failure or cancellation, so loading is reset even when a check
            // failed before loading was set.
            if (it != null) {
                it.showErrorToast()
            }
            setLoading(false)
        }
    }

    override fun submitPrepare(context: Context) {
        scope.launch(r_2()) {
            // 提现的数量
            val configCount = withdrawalNumberFlow.first() ?: return@launch
            // For example, 2500 is rejected and 3000 passes.
            if (configCount % 1000 != 0) {
                // 提现的数量不是自然整数
                showToastRes(R.string.res_str_desc110, 0)
                return@launch
            }
            // 提现的配置项
            val configInfo = withdrawalConfigFlow.first()
            // Config is still null until initData has finished, and then no popup appears.
            if (configInfo == null) {
                return@launch
            }
            // Gross money is count / ratio, split into a net part and a fee. With 3000, a ratio of
            // 100 and chargeRatio 0.05, amount is 28.5 and serviceCost is 1.5.
            val popInfo = WithdrawalPopInfoDto(
                amount = (configCount / configInfo.balanceToMoneyRatio) * (1 - configInfo.chargeRatio),
                serviceCost = (configCount / configInfo.balanceToMoneyRatio) * configInfo.chargeRatio,
                rate = configInfo.chargeRatio
            )
            popInfoFlow.emit(popInfo)
        }.invokeOnCompletion {
            if (it != null) {
                it.showErrorToast()
            }
            setLoading(false)
        }
    }

    override fun release() {
        // Releases the base use case first, then the controller this class delegates toasts and
        // loading to.
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

}
