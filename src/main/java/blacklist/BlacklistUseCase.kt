/*
 * Declares the blacklist screen contract: paging state, UI control, paging events and a paged flow
 * of blocked items, plus unblocking.
 */
package blacklist

import com.hh.emo.lib.res.user.BlackItemDto
import com.xiaojinzi.support.ktx.a0_2

import app.mvvm.UiController

import usecase.PagingEvents
import usecase.PagingFlowProvider
import usecase.PagingStateUseCase

interface BlacklistUseCase : PagingStateUseCase, UiController, PagingEvents, PagingFlowProvider<BlackItemDto> {
    fun unblockUser(dto: BlackItemDto)
    fun blockedItemState(): a0_2<BlackItemDto?>
}
