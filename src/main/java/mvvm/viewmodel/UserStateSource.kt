/*
 * Adds titleFlow and visibleFlag, typed x_2, and messageFlow, typed a0_2, to the members of
 * PagingStateUseCase.
 */
package mvvm.viewmodel

import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.x_2
import usecase.PagingStateUseCase

interface UserStateSource: PagingStateUseCase {

    val titleFlow: x_2<String>

    val messageFlow: a0_2<String>

    val visibleFlag: x_2<Boolean>

}
