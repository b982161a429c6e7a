/*
 * Contract for a page whose initial load state can be observed and retried, plus dialog support.
 */
package usecase

import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.support.ktx.StateHolder

interface PagingStateUseCase : CommonDialogUseCase {

    /**
     * 重新初始化页面
     */
    fun retryInit()

    val pageInitState: StateHolder<PageInitState>

}
