/*
 * Merges paging state, UI control and a paged flow of invite records into one contract.
 */
package invite

import app.mvvm.UiController
import com.hh.emo.lib.res.user.ShareInviteRecordResDto
import usecase.PagingFlowProvider
import usecase.PagingStateUseCase

interface InviteRecordContract : PagingStateUseCase, UiController, PagingFlowProvider<ShareInviteRecordResDto>
