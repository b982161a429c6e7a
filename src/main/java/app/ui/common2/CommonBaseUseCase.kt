/*
 * View model that extends BaseViewModel and implements FeedbackRecordSource by delegating to a new
 * FeedbackRecordViewModel.
 */
package app.ui.common2

import app.mvvm.BaseViewModel
import feedbackrecord.FeedbackRecordSource
import feedbackrecord.FeedbackRecordViewModel

class CommonBaseUseCase : BaseViewModel(), FeedbackRecordSource by FeedbackRecordViewModel()
