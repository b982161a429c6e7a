package square.state

import android.content.Context
import com.hh.emo.lib.res.main.StateDto
import app.mvvm.UiController
import login.usecase.StateUseCase
import app.mvvm.BaseUseCase
import usecase.PagingFlowProvider
import usecase.PagingUseCase

interface SquareStateUseCase : BaseUseCase,
    UiController,
    StateUseCase,
    PagingFlowProvider<StateDto>,
    PagingUseCase {

    /**
     * isFollowed is the current state, so true requests an unfollow and false requests a follow.
     */
    fun onItemFollowClick(context: Context, userId: String, isFollowed: Boolean)

}
