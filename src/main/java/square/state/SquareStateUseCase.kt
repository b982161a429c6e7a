/*
 * Defines one contract for the square moments screen by joining paging state, UI control, user
 * actions, a StateDto paging flow and paging events, and adds a follow toggle.
 */
package square.state

import android.content.Context
import com.hh.emo.lib.res.main.StateDto
import app.mvvm.UiController
import login.usecase.UserActionHandler as StateUseCase
import usecase.PagingStateUseCase
import usecase.PagingFlowProvider
import usecase.PagingEvents as PagingUseCase

interface SquareStateUseCase : PagingStateUseCase,
    UiController,
    StateUseCase,
    PagingFlowProvider<StateDto>,
    PagingUseCase {

    fun onItemFollowClick(context: Context, userId: String, isFollowed: Boolean)

}
