package app.notification.ui

import androidx.compose.runtime.Composable
import com.xiaojinzi.module.base.usecase.CommonContentView as CommonPageFrame

/** The notices sent to the user, in the common page frame of [UserMessageNotificationDelegate]. */
@Composable
fun UserMessageNotificationView() {
    CommonPageFrame<UserMessageNotificationDelegate>(content = UserMessageComposables.userMessageContent)
}

/** The system notices, in the common page frame of [SystemMessageViewModel]. */
@Composable
fun SystemMessageNotificationView() {
    CommonPageFrame<SystemMessageViewModel>(content = SystemMessageComposables.systemMessageContent)
}
