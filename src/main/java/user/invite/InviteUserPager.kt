/*
 * Joins paging state with a paging flow of invited user items and adds no members of its own.
 */
package user.invite

import com.hh.emo.lib.res.user.InviteUserItemResDto
import usecase.PagingFlowProvider
import usecase.PagingStateUseCase

interface InviteUserPager : PagingStateUseCase,
    PagingFlowProvider<InviteUserItemResDto>
