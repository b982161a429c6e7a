/*
 * Sends a message with the size of the given list, tagged "CyraTraUseCase", to w_2.a.a; nothing
 * else is done with the list.
 */
package app.cyratra

import com.hh.emo.lib.res.user.CyraTraListItemResDto
import com.xiaojinzi.support.ktx.w_2

internal class CyraTraListSizeLogger {
    suspend operator fun invoke(cyraTraList: List<CyraTraListItemResDto>) {
        val size = cyraTraList.size
        w_2.a.a(
            "useCase cyraTraListObservableDto 的数据个数: $size",
            "CyraTraUseCase"
        )
    }
}
