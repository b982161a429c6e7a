package home.main.domain

import android.content.Context
import mq.g_2
import notice.NoticeDto
import usecase.PagingStateUseCase

/**
 * Inherits paging from PagingStateUseCase; the notice (null when none is shown) and the unread
 * count arrive as separate flows.
 */
interface EmoStateView : PagingStateUseCase {

    fun showPanel(context: Context)

    fun getStateFlow() : g_2<NoticeDto?>

    fun closeNotice()

    fun refresh()

    fun getCountFlow() : g_2<Int>
}
