package app.ui.compose

import app.mvvm.BaseViewModel
import user.detail.usecase.UserDetailUseCase
import user.detail.usecase.UserDetailUseCaseImpl

/**
 * The view model of the user detail page: the profile's state and actions are those of its own
 * [UserDetailUseCaseImpl], [useCase].
 */
class UserDetailViewModel(
    val useCase: UserDetailUseCase = UserDetailUseCaseImpl(),
) : BaseViewModel(), UserDetailUseCase by useCase, IUserDetailNavigator
