/*
 * Builds the my-states use case by delegating each interface to a helper and exposing a paged
 * moments flow. Default arguments are evaluated in order, so the action handler receives the
 * earlier UI controller, dialog helper and paging delegate. The base class shares the same dialog
 * helper.
 */
package app.mystate

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import login.usecase.StateUseCaseImpl
import login.usecase.UserActionHandler
import usecase.CommonBaseUseCase
import usecase.CommonDialogUseCaseImpl
import usecase.PagingEvents
import usecase.PagingViewModel

class MyStateUseCaseImpl constructor(
    private val baseDelegate: UiControllerImpl = UiControllerImpl(),
    private val pagingDelegate: PagingViewModel = PagingViewModel(),
    private val listDelegate: CommonDialogUseCaseImpl = CommonDialogUseCaseImpl(),
    private val actionDelegate: StateUseCaseImpl = StateUseCaseImpl(
        commonUseCase = baseDelegate,
        commonDialogUseCase = listDelegate,
        callback = pagingDelegate,
    ),
) : CommonBaseUseCase(commonDialogUseCase = listDelegate),
    UiController by baseDelegate,
    PagingEvents by pagingDelegate,
    UserActionHandler by actionDelegate,
    MyStateUseCase {

    /**
     * Created once per instance, so every pagingFlow call returns this same flow.
     */
    private val dataListObservableDto = MyStateListUseCaseImpl().pagedFlow()

    override fun pagingFlow() = dataListObservableDto

    /**
     * Each delegate is released explicitly after the base class.
     */
    override fun release() {
        super.release()
        baseDelegate.release()
        pagingDelegate.release()
        listDelegate.release()
        actionDelegate.release()
    }

}
