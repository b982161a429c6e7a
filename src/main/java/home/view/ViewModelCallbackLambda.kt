/*
 * Click action that calls viewModel.delegate.refresh(), attached to the rocket image.
 */
package home.view

import kotlin.jvm.internal.Lambda

class ViewModelCallbackLambda(val viewModel: HomeViewModelDelegate) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.delegate.refresh()
    }
}
