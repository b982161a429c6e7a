/*
 * Writes AliPay into the view model's selected pay method state, which replaces any earlier
 * choice.
 */
package app.recharge2

import com.hh.emo.lib.res.pay.PayMethodEnumDto

class SelectAliPayAction(
    val viewModel: RechargeViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.getSelectedPayMethod().value = PayMethodEnumDto.AliPay
    }
}
