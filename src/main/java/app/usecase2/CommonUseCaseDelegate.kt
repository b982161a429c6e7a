/*
 * This view model gets every ChatDetailUseCase member by delegation to its own
 * ChatDetailUseCaseImpl instance.
 */
package app.usecase2

import chatdetail.ChatDetailUseCase
import chatdetail.ChatDetailUseCaseImpl
import app.mvvm.BaseViewModel

class CommonUseCaseDelegate : BaseViewModel(), ChatDetailUseCase by ChatDetailUseCaseImpl()
