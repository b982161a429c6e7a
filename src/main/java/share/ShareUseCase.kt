/*
 * Contract for a share screen: holds the information being shared, exposes the share targets built
 * from it, and handles clicks by item uid, together with paging state and UI control.
 */
package share

import app.mvvm.UiController
import com.xiaojinzi.lib.common.res.share.ViewShareInfoDto
import com.xiaojinzi.module.share.module.share.domain.ShareItemDto
import com.xiaojinzi.support.ktx.x_2
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface ShareUseCase : PagingStateUseCase, UiController {

    val shareInfo: x_2<ViewShareInfoDto>

    val shareItems: Flow<List<ShareItemDto>>

    /**
     * item 点击
     */
    fun onItemClick(
        /**
         * [ShareItemDto.uid]
         */
        uid: String
    )

}
