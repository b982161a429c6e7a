package coin.free

import android.content.Context
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.util2.showErrorToast
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

/**
 * Claims the new-user award: a tap opens the packet once (further taps while claiming do
 * nothing), the server grants the coins and they count up from 0 to the award in [COUNT_STEPS]
 * steps. A failed claim leaves the packet closed and shows the error.
 */
class FreeCoinViewModel private constructor(
    private val uiController: UiController,
) : CommonBaseUseCase(), UiController by uiController, FreeCoinContract {

    constructor() : this(UiControllerImpl())

    private val statusFlow = h0_2.a(CoinStatus.PreOpen, false)
    private val coinFlow = h0_2.a(0f, false)
    private var openJob: Job? = null

    override fun getStatusFlow() = statusFlow

    override fun getCoinFlow() = coinFlow

    override fun open(context: Context) {
        if (openJob?.isActive == true || statusFlow.value == CoinStatus.Opened) return
        openJob = job.launch(r_2()) {
            try {
                setLoading(true)
                val award = ServiceManager.requiredGet(AppApi::class.java).getRegisterAward().award
                setLoading(false)
                statusFlow.emit(CoinStatus.Opened)
                for (step in 1..COUNT_STEPS) {
                    coinFlow.emit(award * step / COUNT_STEPS)
                    delay(COUNT_STEP_MILLIS)
                }
            } catch (e: Exception) {
                setLoading(false)
                e.showErrorToast()
            }
        }
    }

    override fun release() {
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

    companion object {
        const val COUNT_STEPS = 20
        const val COUNT_STEP_MILLIS = 40L
    }
}
