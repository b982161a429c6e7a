package message

import app.mvvm.UiController
import com.xiaojinzi.support.ktx.LazyStateFlow

/**
 * The message center page: its UI control and the number of the user's unread notices.
 */
interface MessageCenterViewModel : UiController {

    val unreadCount: LazyStateFlow<Int>

}
