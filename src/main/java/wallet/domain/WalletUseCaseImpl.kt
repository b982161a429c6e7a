/*
 * Fetches the balance from AppApi when initData runs and publishes it through the
 * userBalanceObservableDto flow.
 */
package wallet.domain

import app.service2.AppApi
import com.hh.emo.lib.res.user.UserBalanceResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import kotlinx.coroutines.flow.Flow
import usecase.CommonBaseUseCase

class WalletUseCaseImpl : CommonBaseUseCase(), WalletUseCase {

    /**
     * Kept private so only this class emits into it; callers only see it as a Flow.
     */
    private val userBalance = h0_2.a(null, false) as b0_2<UserBalanceResDto?>

    override val userBalanceObservableDto: Flow<UserBalanceResDto?>
        get() = userBalance

    override suspend fun initData() {
        super.initData()
        // Any exception from the service lookup or the request leaves initData before anything is
        // emitted.
        userBalance.emit(
            ServiceManager.requiredGet(AppApi::class.java).getUserBalance()
        )
    }

}
