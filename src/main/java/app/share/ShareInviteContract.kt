/*
 * Paging-state use case that also exposes a flow of share-invite responses.
 */
package app.share

import usecase.PagingStateUseCase

import com.hh.emo.lib.res.user.ShareInviteResDto

import kotlinx.coroutines.flow.Flow

interface ShareInviteContract: PagingStateUseCase {
    val shareInvite: Flow<ShareInviteResDto>
}
