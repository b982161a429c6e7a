/*
 * Hands only the item's id to delegate.toggleItemSelected, so the delegate identifies the item by
 * its id.
 */
package app.recharge2

import com.hh.emo.lib.res.user.RechargeItemResDto

class SelectRechargeItemAction(
    val viewModel: RechargeViewModel,
    val item: RechargeItemResDto,
) : () -> Unit {

    override fun invoke() {
        val s: String = item.id
        viewModel.delegate.toggleItemSelected(s)
    }
}
