package app.income

import app.mvvm.BaseViewModel
import income.IncomeUseCase
import income.IncomeUseCaseImpl

/**
 * Use-case members are delegated to a new IncomeUseCaseImpl made for each view model.
 */
class IncomeViewModel : BaseViewModel(), IncomeUseCase by IncomeUseCaseImpl()
