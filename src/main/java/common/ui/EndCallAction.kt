/*
 * Callable action that ends a call by cancelling preparation on the inner delegate.
 */
package common.ui

class EndCallAction(val viewModel: CallViewModelDelegate) : () -> Unit {

    override fun invoke() {
        viewModel.delegate.cancelPreparation()
    }

}
