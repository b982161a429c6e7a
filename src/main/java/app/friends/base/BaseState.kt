/*
 * Declares no members of its own; its whole contract comes from PagingStateUseCase.
 */
package app.friends.base

import usecase.PagingStateUseCase

interface BaseState : PagingStateUseCase
