/*
 * Base view model whose report use case members delegate to a new ReportUseCaseImpl created with
 * each instance.
 */
package app.common.ui2

import app.mvvm.BaseViewModel
import app.report.ReportUseCase
import app.report.ReportUseCaseImpl

class ReportViewModel :
    ReportUseCase by ReportUseCaseImpl(),
    BaseViewModel()
