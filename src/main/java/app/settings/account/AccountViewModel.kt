package app.settings.account

import app.alipay.binding.BindingAlipayUseCase
import app.alipay.binding.BindingAlipayUseCaseImpl
import app.mvvm.BaseViewModel
import app.mvvm.UiController

/**
 * The Alipay binding page's view model: the form and its submission, done by [delegate], whose
 * loading, tips and finish reach the page as a [UiController].
 */
class AccountViewModel(
    val delegate: BindingAlipayUseCaseImpl = BindingAlipayUseCaseImpl(),
) : BaseViewModel(), BindingAlipayUseCase by delegate, UiController by delegate {

    override fun release() {
        delegate.release()
    }
}
