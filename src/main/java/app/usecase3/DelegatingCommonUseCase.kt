package app.usecase3

import app.mvvm.BaseViewModel
import app.mvvm.Releasable
import usecase.CommonBaseUseCase
import usecase.PagingStateUseCase

/**
 * A page's view model with only the common page state: everything forwards to a fresh
 * [CommonBaseUseCase] created with each view model, released with it.
 */
class DelegatingCommonUseCase(
    private val delegate: CommonBaseUseCase = CommonBaseUseCase(),
) : BaseViewModel(), PagingStateUseCase by delegate, Releasable {

    override fun release() = delegate.release()
}
