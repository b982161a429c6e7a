package app.ui.screen

import app.mvvm.BaseViewModel
import app.rallalia.RallaLiaUseCase
import app.rallalia.RallaLiaUseCaseImpl

/**
 * 通过委托实现接口的 ViewModel。
 */
class DelegatingScreenViewModel : BaseViewModel(), RallaLiaUseCase by RallaLiaUseCaseImpl()
