/*
 * Combines paging state, the paged StateDto flow, paging events, UI control and user actions into
 * one screen contract.
 */
package app.mystate

import app.mvvm.UiController
import com.hh.emo.lib.res.main.StateDto
import login.usecase.UserActionHandler
import usecase.PagingEvents
import usecase.PagingFlowProvider
import usecase.PagingStateUseCase

interface MyStateUseCase : PagingStateUseCase, PagingFlowProvider<StateDto>,PagingEvents, UiController, UserActionHandler
