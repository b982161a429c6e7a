/*
 * Click handler that has the view model's delegate send the gift, passing the context.
 */
package app.gift.ui

import android.content.Context

class RewardClickAction(
    private val viewModel: GiftViewModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        viewModel.delegate.sendGift(context)
    }
}
