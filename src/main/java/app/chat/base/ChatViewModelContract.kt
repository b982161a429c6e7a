/*
 * Declares the chat view-model contract, which adds nothing beyond the paging-state use case.
 */
package app.chat.base

import usecase.PagingStateUseCase

interface ChatViewModelContract : PagingStateUseCase
