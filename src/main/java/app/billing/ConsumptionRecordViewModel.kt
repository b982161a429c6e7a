package app.billing

import app.mvvm.BaseViewModel
import user.consumption.ConsumptionRecordContract

/**
 * The consumption record page's view model: the paged records and the page's UI control, done by
 * [delegate].
 */
class ConsumptionRecordViewModel(
    val delegate: ConsumptionRecordContract = user.consumption.ConsumptionRecordViewModel(),
) : BaseViewModel(), ConsumptionRecordContract by delegate
