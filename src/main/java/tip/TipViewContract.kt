/*
 * Names a separate type that adds no members to PagingStateUseCase.
 */
package tip

import usecase.PagingStateUseCase

interface TipViewContract : PagingStateUseCase
