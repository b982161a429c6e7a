/*
 * Wraps a view model so invoking it calls delegate.submit().
 */
package app.common.usecase3

class ViewModelInvokeLambda(val viewModel: CommonBaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.delegate.submit()
    }
}
