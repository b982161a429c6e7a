/*
 * Invoking writes its item into the delegate's selectedVip, making it the chosen entry.
 */
package app.recharge

import com.hh.emo.lib.res.user.VipItemDto

class SelectVipItemAction(
    private val viewModel: CommonUseCaseDelegate,
    private val item: VipItemDto
) : Function0<Unit> {
    override fun invoke() {
        viewModel.selectedVip.value = item
    }
}
