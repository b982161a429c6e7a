package invite

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import usecase.CommonBaseUseCase

class InviteRecordViewModel private constructor(
    private val uiController: UiController,
) : CommonBaseUseCase() , UiController by uiController , InviteRecordContract {

    /**
     * Each view model creates and owns its controller, which release() releases.
     */
    constructor() : this(UiControllerImpl())

    /**
     * The paged flow is built once per view model.
     */
    private val records = InviteRecordDataSource().pagedFlow()

    override fun pagingFlow() = records

    // Releases both the base use case and the delegated UI controller.
    override fun release() {
        super.release()
        uiController.release()
    }

}
