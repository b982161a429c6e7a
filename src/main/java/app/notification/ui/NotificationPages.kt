package app.notification.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.xiaojinzi.module.base.usecase.CommonContentView as CommonPageFrame

/** The notices sent to the user, from the top of the page, in the common page frame of [UserMessageNotificationDelegate]. */
@Composable
fun UserMessageNotificationView() {
    CommonPageFrame<UserMessageNotificationDelegate>(contentAlignment = Alignment.TopCenter, content = UserMessageComposables.userMessageContent)
}

/** The system notices, from the top of the page, in the common page frame of [SystemMessageViewModel]. */
@Composable
fun SystemMessageNotificationView() {
    CommonPageFrame<SystemMessageViewModel>(contentAlignment = Alignment.TopCenter, content = SystemMessageComposables.systemMessageContent)
}
