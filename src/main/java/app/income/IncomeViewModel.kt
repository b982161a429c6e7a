package app.income

import app.mvvm.BaseViewModel
import income.IncomeUseCase
import income.IncomeUseCaseImpl

/**
 * Use-case members are delegated to a new IncomeUseCaseImpl made for each view model.
 */
class IncomeViewModel : BaseViewModel(), IncomeUseCase by IncomeUseCaseImpl()

/** The income that the page shows, under the name the raw income body ([IncomeContentLambda]) reads. */
val IncomeViewModel.incomeFlow: kotlinx.coroutines.flow.Flow<com.hh.emo.lib.res.user.IncomeResDto?>
    get() = getIncomeFlow()
