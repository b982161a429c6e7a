/*
 * Maps a pager page index to a notification view: 0 gives user messages, 1 gives system messages,
 * and any other index renders nothing.
 */
package app.notification.ui

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerScope

object PagerComposables {

    val messagePagerPage: @Composable
    PagerScope.(Int) -> Unit = { page ->
        when (page) {
            0 -> UserMessageNotificationView()
            1 -> SystemMessageNotificationView()
        }
    }
}
