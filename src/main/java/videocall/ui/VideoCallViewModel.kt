package videocall.ui

import app.mvvm.BaseViewModel
import app.mvvm.Releasable
import app.mvvm.UiController
import beauty2.VideoCallUseCaseImpl
import usecase.PagingStateUseCase



/**
 * ViewModel for video call.
 */
class VideoCallViewModel private constructor(
    useCase: VideoCallUseCaseImpl,
) : BaseViewModel(), UiController by useCase, PagingStateUseCase by useCase, Releasable {

    constructor() : this(VideoCallUseCaseImpl())

    /**
     * Both holders are set once in init. The page reads the call from stateHolder and the beauty
     * lists from actionHolder.
     */
    val stateHolder: VideoCallUseCaseImpl
    internal val actionHolder: BeautyListProvider

    /**
     * One VideoCallUseCaseImpl becomes stateHolder and is also passed to BeautyListViewModel, so
     * both holders work from the same use case instance.
     */
    init {
        val beautyList = BeautyListViewModel(useCase)
        this.stateHolder = useCase
        this.actionHolder = beautyList
    }

    /**
     * Releases stateHolder before actionHolder. The view model adds no teardown of its own.
     */
    override fun release() {
        stateHolder.release()
        actionHolder.release()
    }
}
