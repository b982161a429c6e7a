/*
 * Contract joining paging state, user action menus and a StateDto paging flow with a follow
 * toggle.
 */
package followstate

import android.content.Context

import com.hh.emo.lib.res.main.StateDto

import login.usecase.UserActionHandler

import usecase.PagingFlowProvider
import usecase.PagingStateUseCase

interface FollowStateService : PagingStateUseCase, UserActionHandler, PagingFlowProvider<StateDto> {

    /**
     * follow is the current state; the implementation sends the opposite request.
     */
    fun toggleFollow(context: Context, userId: String, follow: Boolean)

}
