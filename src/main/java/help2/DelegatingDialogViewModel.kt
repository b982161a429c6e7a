package help2

import app.feedback2.FeedbackUseCase
import app.feedback2.FeedbackUseCaseImpl
import app.mvvm.BaseViewModel

/**
 * The help and feedback page's view model: the feedback being written, its submission and the
 * customer service hotline, done by [delegate].
 */
class DelegatingDialogViewModel(
    val delegate: FeedbackUseCase = FeedbackUseCaseImpl(),
) : BaseViewModel(), FeedbackUseCase by delegate {

    /** The feedback being written, shown in the page's input card. */
    val headerTextFlow get() = delegate.feedbackContent
}
