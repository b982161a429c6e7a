/*
 * Runs the forgot-password form. The three text holders feed a combined canSubmit flag, and a loop
 * ticking once a second counts the resend cooldown down. Two launched jobs check the phone first,
 * then call AppApi to send a code or reset the password. Each job turns loading on before its
 * request and turns it off again when the job completes.
 */
package forgotpassword.domain

import android.content.Context
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.util2.showErrorToast
import com.hh.emo.R
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import feedback.VerifyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase
import kotlin.math.max

class ForgotPasswordUseCaseImpl private constructor(
    private val uiController: UiController,
) : CommonBaseUseCase(), UiController by uiController,
    ForgotPasswordUseCase {

    /**
     * The public constructor creates its own UiControllerImpl, and release later disposes of it.
     */
    constructor() : this(uiController = UiControllerImpl())

    override val phone: b0_2<String> = h0_2.a("", false) as b0_2<String>

    /**
     * Re-evaluated from phone on every collection, so each first() call reads the current
     * validity.
     */
    private val phoneValidity = PhoneValidityFlow(phone)

    override val checkCode: b0_2<String> = h0_2.a("", false) as b0_2<String>

    override val password: b0_2<String> = h0_2.a("", false) as b0_2<String>

    override val countdown: b0_2<Int> = h0_2.a(0, false) as b0_2<Int>

    override val countdownFinished: Flow<Boolean> = CountdownFinishedFlow(countdown)

    /**
     * Emits true only when the phone matches the pattern and both the code and password are
     * non-empty.
     */
    override val canSubmit: Flow<Boolean> = combine(
        phoneValidity, checkCode, password
    ) { phoneValidity, checkCode, password ->
        phoneValidity
                && checkCode.isNotEmpty()
                && password.isNotEmpty()
    }

    init {
        // Ticks for the use case's whole lifetime. After sendCheckCode sets 60, the value reaches
        // 0 about sixty seconds later and then stays at 0.
        job.launch(Dispatchers.Main) {
            delay(1 * 1000)
            while (true) {
                countdown.value = max(countdown.value - 1, 0)
                delay(1 * 1000)
            }
        }
    }

    override fun sendCheckCode(context: Context) {
        val job = job.launch(r_2()) {
            // A positive countdown means the cooldown is still running, so a repeated tap sends
            // nothing.
            if (!countdownFinished.first()) {
                return@launch
            }
            if (!phoneValidity.first()) {
                showToastRes(R.string.res_str_tip7, 0)
                return@launch
            }
            setLoading(true)
            val phone = phone.first()
            j0_2.b {
                ServiceManager.requiredGet(AppApi::class.java).sendForgetPasswordCode(phone)
            }
            showToastRes(R.string.res_str_tip8, 0)
            // Starts the cooldown only after the request block returns, so countdownFinished turns
            // false from here on.
            countdown.value = 60
        }
        // Runs on success, early return or failure, so loading is always cleared.
        job.invokeOnCompletion {
            setLoading(false)
        }
    }

    override fun submit(context: Context) {

        val job = job.launch(r_2()) {

            // 校验手机号是否输入正确了
            if (!phoneValidity.first()) {
                showToastRes(R.string.res_str_tip7, 0)
                return@launch
            }

            // Each value is read once at submit time. If a flow completes without emitting, the
            // job returns before any request.
            val phone = phone.firstOrNull() ?: return@launch
            val code = checkCode.firstOrNull() ?: return@launch
            val pwd = password.firstOrNull() ?: return@launch

            setLoading(true)

            j0_2.b {
                ServiceManager.requiredGet(AppApi::class.java).resetPassword(
                    phone = phone,
                    code = code,
                    password = pwd,
                )
            }

            showToastRes(R.string.res_str_update_success, 0)
            // Opens login in password mode with the same phone. After forwarding,
            // tryFinishActivity closes the current screen.
            Router.with(context)
                .hostAndPath("user/login")
                .putSerializable("loginWay", VerifyMode.PASSWORD)
                .putSerializable("phone", phone)
                .forward { tryFinishActivity(context) }

        }

        // A non-null cause is passed to showErrorToast before loading is cleared.
        job.invokeOnCompletion {
            it?.showErrorToast()
            setLoading(false)
        }

    }

    override fun release() {
        // Releases the base use case's resources first, then the delegated controller.
        super<CommonBaseUseCase>.release()
        // 委托的 UI 控制器也一起销毁
        uiController.release()
    }

}
