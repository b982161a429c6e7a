/*
 * Tip view contract that adds no members of its own to PagingStateUseCase.
 */
package app.ui.tip

import usecase.PagingStateUseCase

interface TipView : PagingStateUseCase
