package app.chat2

import app.mvvm.BaseViewModel
import user.recommended.UserRecommendedUseCase
import user.recommended.UserRecommendedUseCaseImpl

/**
 * The view model of the recommended users page: the new and recharged users and the bulk greeting
 * are those of its own [UserRecommendedUseCaseImpl], [useCase].
 */
class ContactViewModel(
    val useCase: UserRecommendedUseCase = UserRecommendedUseCaseImpl(),
) : BaseViewModel(), UserRecommendedUseCase by useCase
