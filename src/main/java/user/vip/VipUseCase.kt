/*
 * Declares the VIP purchase contract: offered VIP items, their equity items, the selected item and
 * a submitting flag, with submit taking a pay method; paging state and UI control come from the
 * parent interfaces.
 */
package user.vip

import android.content.Context
import com.hh.emo.lib.res.pay.PayMethodEnumDto
import com.hh.emo.lib.res.user.VipEquityItemDto
import com.hh.emo.lib.res.user.VipItemDto
import com.xiaojinzi.support.ktx.a0_2
import app.mvvm.UiController
import usecase.PagingStateUseCase
import kotlinx.coroutines.flow.Flow

interface VipUseCase : PagingStateUseCase, UiController {

    val vipItems: Flow<List<VipItemDto>>

    val selectedVip: a0_2<VipItemDto?>

    val vipEquityItems: Flow<List<VipEquityItemDto>>

    val submitting: a0_2<Boolean>

    fun submit(context: Context, payMethod: PayMethodEnumDto)

    fun markSubmitting(context: Context)

}
