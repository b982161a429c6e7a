/*
 * Holds the real name and account entered for Alipay binding and exposes a flag that is true when
 * both are non-empty. On submit it saves them through AppApi.setWithdrawalAccount. Toasts and
 * loading are forwarded to the held UiController. Both state fields feed the canSubmit flow and
 * submit, which checks the values, shows loading, saves and then closes the screen.
 */
package app.alipay.binding

import android.content.Context
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.util2.showErrorToast
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.CoroutineUtils
import com.xiaojinzi.support.ktx.FlowUtils
import com.xiaojinzi.support.ktx.LaunchContext
import com.xiaojinzi.support.ktx.StateHolder
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BindingAlipayUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : BaseUseCase(), UiController by uiController,
    BindingAlipayUseCase {

    private val accountField = FlowUtils.createStateFlow<String?>(null, false)

    private val realNameField = FlowUtils.createStateFlow<String?>(null, false)

    /**
     * Emits again whenever either field changes; values are not trimmed here, so a space-only
     * entry still counts as filled.
     */
    private val canSubmitFlow =
        accountField.combine(realNameField, CanSubmitCoroutine())

    override fun realName(): StateHolder<String?> {
        return realNameField
    }

    override fun account(): StateHolder<String?> {
        return accountField
    }

    override fun canSubmit(): Flow<Boolean> {
        return canSubmitFlow
    }

    override fun submit(context: Context) {
        job.launch(LaunchContext()) {
            // Trimmed values decide validity: a name of "  " becomes empty, so tip54 shows before
            // any loading starts.
            val realNameValue = realNameField.awaitValue()?.trim()
            val accountValue = accountField.awaitValue()?.trim()
            // Only the first missing value is reported, with the name checked before the account.
            when {
                realNameValue.isNullOrEmpty() -> {
                    showToastRes(R.string.res_str_tip54, 0)
                    return@launch
                }
                accountValue.isNullOrEmpty() -> {
                    showToastRes(R.string.res_str_tip55, 0)
                    return@launch
                }
            }
            setLoading(true)
            CoroutineUtils.runSuspend {
                ServiceManager.requiredGet(AppApi::class.java).setWithdrawalAccount(
                    realName = realNameValue,
                    account = accountValue
                )
            }
            // Reached only if the save did not throw, so a failed save leaves the screen open.
            context.tryFinishActivity()
        }.invokeOnCompletion {
            if (it != null) {
                it.showErrorToast()
            }
            setLoading(false)
        }
    }

    /**
     * Releases the base first, then the delegated controller.
     */
    override fun release() {
        super<BaseUseCase>.release()
        uiController.release()
    }

}
