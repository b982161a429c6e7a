package app.priceset

import android.content.Context
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface PriceSetUseCase : PagingStateUseCase, UiController {

    /**
     * Pair of (min, max) video price. It is null until the allowed range has been loaded.
     */
    val priceRangeFlow: Flow<Pair<Int, Int>?>

    /**
     * 价格个 seekbar 的进度, 和 1000进行了对齐, 方便用于值转换
     */
    val priceState: a0_2<Float>

    /**
     * 通话的价格, 是 priceState 和 priceRangeFlow 直接算出来的
     */
    val videoPriceFlow: Flow<Int?>

    /**
     * 调整价格
     * [decrease] 是否减少, 否则就是增加
     */
    fun adjustPrice(decrease: Boolean)

    /**
     * Sends the current video price for the signed-in user.
     */
    fun submit(context: Context)

}
