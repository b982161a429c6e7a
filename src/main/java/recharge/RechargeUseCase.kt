package recharge

import android.content.Context
import app.mvvm.UiController
import com.hh.emo.lib.res.pay.PayMethodEnumDto
import com.hh.emo.lib.res.user.RechargeItemResDto
import com.hh.emo.lib.res.user.UserBalanceResDto
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

/**
 充值
 */
interface RechargeUseCase : PagingStateUseCase ,
    UiController {

    /**
     * 获取充值项
     */
    fun getRechargeItems(): Flow<List<RechargeItemResDto>>

    /**
     * 获取用户钱包数据
     */
    fun getUserBalanceObservableDto(): Flow<UserBalanceResDto>

    /**
     * 获取选中的充值项
     */
    fun getSelectedItem(): Flow<RechargeItemResDto?>

    /**
     * 改变选中的充值项
     */
    fun toggleItemSelected(itemId: String)

    /**
     * 获取选择的支付方式
     */
    fun getSelectedPayMethod(): a0_2<PayMethodEnumDto>

    /**
     * 提交充值订单
     */
    fun commit(context: Context)

}
