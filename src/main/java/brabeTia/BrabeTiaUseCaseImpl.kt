/*
 * Implements a countdown-gated account logoff step. submitPrepare checks canCancel, then disables
 * submit, shows loading and runs a ten-second countdown that finally enables submit. submit clears
 * loading, asks for confirmation, calls the logoff API and runs the logout logic. UI calls are
 * delegated to a UiController, which release also frees.
 */
package brabeTia

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.service2.UserService
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase
import usecase.showConfirmDialog

internal class BrabeTiaUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) :
    CommonBaseUseCase(),
    BrabeTiaUseCase,
    UiController by uiController {

    private val canCancelFlow: b0_2<Boolean> =
        h0_2.a(false, false)
    private val loadingFlow: b0_2<Boolean> =
        h0_2.a(false, false)
    private val countdownFlow: b0_2<Int> =
        h0_2.a(0, false)
    private val submitEnabledFlow: b0_2<Boolean> =
        h0_2.a(false, false)

    /**
     * Holds the running countdown so that a repeated submitPrepare cancels it before starting
     * another, keeping one countdown at a time.
     */
    private var submitJob: Job? = null

    override val canCancel: a0_2<Boolean>
        get() = canCancelFlow

    override val loading: a0_2<Boolean>
        get() = loadingFlow

    override val countdown: a0_2<Int>
        get() = countdownFlow

    override val submitEnabled: a0_2<Boolean>
        get() = submitEnabledFlow

    override fun submitPrepare() {
        job.launch(r_2()) {
            val canCancel = canCancelFlow.first()
            // When cancelling is not allowed, only a toast is shown and every state value is left
            // unchanged.
            if (!canCancel) {
                showToastRes(R.string.res_str_tip75, 0)
                return@launch
            }
            submitEnabledFlow.emit(false)
            loadingFlow.emit(true)
            submitJob?.cancel()
            submitJob = job.launch(r_2()) {
                // Count down from 10 to 1, one step per second, before enabling submit.
                for (count in 10 downTo 1) {
                    countdownFlow.emit(count)
                    delay(1000)
                }
                // Reached only if the countdown finishes uncancelled; countdownFlow stays at 1
                // afterwards, since nothing here resets it.
                submitEnabledFlow.emit(true)
            }
        }
    }

    override fun submit() {
        val job = this.job.launch(r_2()) {
            loadingFlow.emit(false)
            showConfirmDialog(tip = n_2.h(R.string.res_str_tip77))
            setLoading(true)
            j0_2.b {
                ServiceManager.requiredGet(AppApi::class.java).logoff()
            }
            showToastRes(R.string.res_str_tip76, 0)
            ServiceManager.requiredGet(UserService::class.java).logoutLogic("logoff")
        }
        // Runs on success, failure or cancellation, so the loading state set before the logoff
        // call is always cleared.
        job.invokeOnCompletion {
            setLoading(false)
        }
    }

    override fun release() {
        super.release()
        uiController.release()
    }

}
