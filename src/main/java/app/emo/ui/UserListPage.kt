package app.emo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.mvvm.BaseViewModel
import app.mvvm.UiController
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.StateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import usecase.PagingStateUseCase

/*
 * The names that the users' "选TA聊天" page (CommonBaseUseCase.kt, UserListContent.kt) calls and
 * no file defines, written from those calls.
 */

/** The page's view model: the recommended users of [UserListViewModel]. */
typealias AppUpdateViewModel = UserListViewModel

/** The six user cards of the page, laid out by [UserListContent] in the ConstraintLayout's scope. */
@Composable
fun ConstraintLayoutScope.ItemList(list: List<UserInfoResDto>, vm: UserListViewModel) {
    val userItems = rememberUpdatedState(list)
    UserListContent(this, {}, userItems, vm)
}

/** The list as a flow. */
fun <T> Flow<T>.toFlow(): Flow<T> = this

/** A view model's finish events, when it is a [UiController]. */
val BaseViewModel.finishEvents: Flow<Unit>
    get() = (this as? UiController)?.finishEvents ?: emptyFlow()

/** A view model's loading state, when it is a [UiController]. */
val BaseViewModel.loadingState: Flow<Boolean>
    get() = (this as? UiController)?.loadingState ?: emptyFlow()

/** A view model's tips, when it is a [UiController]. */
val BaseViewModel.tipEvents: Flow<TipBean>
    get() = (this as? UiController)?.tipEvents ?: emptyFlow()

/** The confirm dialog that the use case posts. */
val PagingStateUseCase.confirmDialogInfo: StateHolder<ShowConfirmDialog?>
    get() = dialogFlow

/** The answer of the confirm dialog: setting it emits it to the use case. */
var <T> MutableSharedFlow<T>.value: T
    get() = replayCache.last()
    set(value) {
        tryEmit(value)
    }

/** The page state of an initial-load state. */
val com.xiaojinzi.module.base.usecase.PageInitState.state: com.xiaojinzi.module.base.usecase.ViewState
    get() = toViewState()
