package home.main.domain

import android.content.Context
import mq.g_2
import notice.NoticeDto
import usecase.PagingStateUseCase

/**
 * Inherits paging from PagingStateUseCase; notices and their count arrive as separate flows.
 */
interface EmoStateView : PagingStateUseCase {

    fun showPanel(context: Context)

    fun getStateFlow() : g_2<NoticeDto>

    fun refresh()

    fun getCountFlow() : g_2<Int>
}
