/*
 * View model that exposes one paged feedback flow and delegates UI control to a UiControllerImpl
 * it owns.
 */
package feedbackrecord

import b4.g1_2
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import kotlinx.coroutines.flow.Flow
import usecase.CommonBaseUseCase

class FeedbackRecordViewModel private constructor(
    private val uiController: UiController,
) :
    CommonBaseUseCase(),
    UiController by uiController,
    FeedbackRecordSource {

    constructor() : this(UiControllerImpl())

    /**
     * Built once per instance, so every pagingFlow call returns the same flow.
     */
    private val feedbackFlow = FeedbackRecordPager().pagedFlow()

    override fun pagingFlow(): Flow<g1_2<FeedbackRecordBase>> = feedbackFlow

    override fun release() {
        // Both the base use case and the owned controller must be released.
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

}
