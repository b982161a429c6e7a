/*
 * Callback that asks the delegate to toggle selection of its recharge item, passing only the
 * item's id.
 */
package app.commonbase.usecase

import com.hh.emo.lib.res.user.RechargeItemResDto

class ConfirmRechargeAction(
    private val delegate: RechargeUseCaseDelegate,
    private val item: RechargeItemResDto,
) : () -> Unit {

    override fun invoke() {
        delegate.toggleItemSelected(
            itemId = item.id
        )
    }
}
