/*
 * Writes each reported float straight into the delegate's priceState, with no clamping or
 * rounding.
 */
package app.ui

class OnProgressChangeAction(
    val viewModel: ChatViewModelDelegate,
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        viewModel.priceState.value = it
    }
}
