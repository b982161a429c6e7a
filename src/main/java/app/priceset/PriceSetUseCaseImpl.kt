/*
 * Maps a seekbar position on a 0–1000 scale to and from a video call price inside a (min, max)
 * range. initData fetches that range from the settings API for the current user, and the init job
 * waits for it before placing the seekbar at the user's stored price. videoPriceFlow derives the
 * price from the position and the range. adjustPrice moves the price by one, and submit sends the
 * price to the API and then closes the screen.
 */
package app.priceset

import android.content.Context
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.service2.UserService
import app.util2.showErrorToast
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import usecase.CommonBaseUseCase

class PriceSetUseCaseImpl(
    private val delegate: UiController = UiControllerImpl()
) : CommonBaseUseCase(), PriceSetUseCase,
    UiController by delegate {

    /**
     * Null until initData emits the (min, max) pair; every job here reads the range from this
     * state.
     */
    private val rangeState: a0_2<Pair<Int, Int>?> = h0_2.a(null, false)

    /**
     * Starts at 500, the middle of the 0–1000 scale, until the init job sets the user's own price.
     */
    override val priceState: a0_2<Float> = h0_2.a(500F, false)
    /**
     * Turns the position into a fraction, e.g. 500 becomes 0.5.
     */
    private val priceMapper = priceState.map { price: Float ->
        price / 1000F
    }

    override val priceRangeFlow: Flow<Pair<Int, Int>?>
        get() = rangeState

    override val videoPriceFlow: Flow<Int?> = combine(
        priceMapper,
        rangeState
    ) { price: Float, range: Pair<Int, Int>? ->
        if (range == null) null else {
            // Linear interpolation: with fraction 0.5 and range (10, 50), 0.5 * 40 + 10 = 30.
            price.times(range.second - range.first).plus(range.first).roundToInt()
        }
    }

    init {
        // Once the range is known, align the seekbar with the user's current price
        job.launch(context = r_2()) {
            // Suspends until initData has emitted a range, so the position is only set once bounds
            // exist.
            val range = rangeState.filterNotNull().first()
            val userInfoDto = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first()
            // A missing user or price counts as 0, then is clamped, e.g. 5 in range (10, 50)
            // becomes 10.
            val price = (userInfoDto?.videoPrice ?: 0F)
                .coerceIn(range.first.toFloat(), range.second.toFloat())
            // Inverse of the interpolation: price 30 in range (10, 50) gives 1000 * 20 / 40 = 500.
            priceState.emit(1000F * (price - range.first) / (range.second - range.first))
        }
    }

    override fun adjustPrice(decrease: Boolean) {
        job.launch(context = r_2()) {
            val range = rangeState.first() ?: n_2.f()
            val price = videoPriceFlow.first()
            val adjust = if (decrease) -1 else 1
            // Clamping keeps the position within 0..1000, e.g. 50 + 1 in range (10, 50) stays 50.
            val realPrice = (price ?: 0).plus(adjust)
                .coerceIn(range.first, range.second)
            val newPriceRate = 1000F.times(realPrice - range.first).div(range.second - range.first)
            priceState.emit(newPriceRate)
        }
    }

    override fun submit(context: Context) {
        job.launch(context = r_2()) {
            val range = rangeState.first() ?: n_2.f()
            val userInfoDto = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first()
            if (userInfoDto != null) {
                setLoading(true)
                j0_2.b {
                    ServiceManager.requiredGet(AppApi::class.java).updateUserVideoPrice(
                        userInfoDto.userId,
                        price = (videoPriceFlow.first() ?: 0).coerceIn(
                            0, range.second
                        )
                    )
                }
                // Reached only after the update call returns, so the toast, refresh event and
                // finish follow a completed request.
                showToastRes(R.string.res_str_update_success, 0)
                s_2.b.emit("EmoUserInfoRefreshEventFlag")
                tryFinishActivity(context)
            }
        }.apply {
            // Runs on success, failure or cancellation, so loading is cleared even when user info
            // is null and nothing is sent.
            invokeOnCompletion {
                setLoading(false)
                if (it != null) {
                    it.showErrorToast()
                }
            }
        }
    }

    override suspend fun initData() {
        super.initData()
        val curUserInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first()
            ?: n_2.f()
        val setting = ServiceManager.requiredGet(AppApi::class.java).getSetting(
            userId = curUserInfo.userId
        )
        // Rounded to whole prices because the range and the derived price are Ints.
        val min = setting.minVideoPrice.roundToInt()
        val max = setting.maxVideoPrice.roundToInt()
        if (max <= min) {
            n_2.f()
        }
        rangeState.emit(Pair(min, max))
    }

    override fun release() {
        super.release()
        // The UiController calls are delegated to this object, so it is released along with the
        // use case.
        delegate.release()
    }

}
