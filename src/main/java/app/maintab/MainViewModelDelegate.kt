/*
 * A base view model that forwards every EmoStateView member to a delegate, which is a
 * MainUseCaseImpl unless another is passed.
 */
package app.maintab

import app.mvvm.BaseViewModel
import home.main.domain.EmoStateView
import home.main.domain.MainUseCaseImpl

class MainViewModelDelegate(
    val delegate: EmoStateView = MainUseCaseImpl(),
) : BaseViewModel(), EmoStateView by delegate
