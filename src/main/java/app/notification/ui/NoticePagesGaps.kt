package app.notification.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.hh.emo.lib.res.main.SystemMessageNotificationItemResDto
import com.hh.emo.lib.res.main.UserMessageNotificationItemResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/*
 * The names under which the notice pages' frames (NotificationViews.kt: the system notices,
 * UseCaseView.kt: the notices sent to the user) reach their view models, lists and rows.
 */

/** The system notices' view model ([SystemMessageViewModel]). */
typealias SystemNotificationViewModel = SystemMessageViewModel

/** The user notices' view model ([UserMessageNotificationDelegate]). */
typealias NotificationViewModel = UserMessageNotificationDelegate

/** The pages' loading dialog ([app.loading.LoadingDialog]). */
typealias LoadingDialog = app.loading.LoadingDialog

/** The system notices list ([SystemMessageComposables.systemMessageContent]). */
@Composable
fun BoxScope.ContentList(viewModel: ViewModel) {
    SystemMessageComposables.systemMessageContent(this, viewModel as SystemMessageViewModel)
}

/** The notices sent to the user ([UserMessageComposables.userMessageContent]). */
@Composable
fun BoxScope.NotificationListView(viewModel: ViewModel) {
    UserMessageComposables.userMessageContent(this, viewModel as UserMessageNotificationDelegate)
}

/** The card of a system notice ([SystemMessageDetailContent]). */
@Composable
fun SystemNotificationItemContent(dto: SystemMessageNotificationItemResDto?) {
    SystemMessageDetailContent(dto)
}

/** The card of a notice sent to the user ([UserMessageNotificationContent]). */
@Composable
fun NotificationItemContent(dto: UserMessageNotificationItemResDto?) {
    UserMessageNotificationContent(dto)()
}

/** The page's init state, as the frame reads it. */
val PagingStateUseCase.viewStateFlow: Flow<PageInitState> get() = pageInitState

/** The confirm dialog the view model posts, as the frames read it. */
val PagingStateUseCase.confirmDialogFlow: Flow<ShowConfirmDialog?> get() = dialogFlow

/** Where the frame answers the confirm dialog. */
val PagingStateUseCase.confirmDialogResultFlow: MutableSharedFlow<ConfirmAction> get() = resultFlow
