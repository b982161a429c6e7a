package app.chat

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.modifier.clickableArea
import com.xiaojinzi.component.impl.Router

// The chat page's pieces name its view model, its helpers and its constraint blocks by other names
// than the files that hold them; these join each name to the one that does the work.

/** The chat page's view model, as the pieces that act on it name it. */
typealias ChatViewModel = ChatViewModelDelegate

/** The chat page's view model, as the input pieces name it. */
typealias ChatView = ChatViewModelDelegate

/** Opens a route with one string parameter ([RouteParamHelper]). */
typealias NotificationStateHolder = RouteParamHelper

/** The message list: over the whole page above the input ([ConstrainAsBlock]). */
typealias ListConstrainBlock = ConstrainAsBlock

/** The say-hello chip: 12 dp from the start, 22 dp above the input ([ConstraintMarginsBlock]). */
fun HelloConstrainBlock(inputRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = ConstraintMarginsBlock(inputRef)

/** The input column: across the bottom of the page ([CenterConstraintBlock]). */
val InputConstrainBlock: ConstrainScope.() -> Unit = CenterConstraintBlock

/** The marquee notice: centred in the page ([ChatConstraintsBlock2]). */
val PanelConstrainBlock: ConstrainScope.() -> Unit = ChatConstraintsBlock2

/** The marquee notice's view ([MarqueeTextFactory]). */
typealias PanelViewFactory = MarqueeTextFactory

/** Opens the page of [hostAndPath]. */
fun Context.navigate(hostAndPath: String) {
    Router.with(this).hostAndPath(hostAndPath).forward()
}

/** Clickable without a press effect ([clickableArea]). */
fun Modifier.clickableNoEffect(onClick: () -> Unit): Modifier = clickableArea(onClick)

/** The value of a state, as the message item reads the other side's id. */
fun <T> State<T>.getInputText(): T = value

/** The value of a state, as the message item reads the other side's avatar. */
fun <T> State<T>.getPendingText(): T = value

/** The value of a state, as the message item reads the signed-in user's info. */
fun <T> State<T>.currentUserInfo(): T = value

/**
 * A touch on the message list: each press goes to [ChatTouchDismissHandler] as the down event it
 * acts on (the emoji panel closes, the keyboard hides, the focus clears).
 */
fun ListTouchHandler(
    viewModel: ChatViewModelDelegate,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
): suspend PointerInputScope.() -> Unit {
    val handler = ChatTouchDismissHandler(viewModel, keyboardController, focusManager)
    return {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            val time = SystemClock.uptimeMillis()
            val event = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, down.position.x, down.position.y, 0)
            try {
                handler(event)
            } finally {
                event.recycle()
            }
        }
    }
}

// The page frame of the chat (sayHelloDialogHost) reads these from its view model.

/** The page's init state; a view model without a page to load has loaded. */
fun app.mvvm.BaseViewModel.getPageInitStateFlow(): kotlinx.coroutines.flow.Flow<com.xiaojinzi.module.base.usecase.PageInitState> =
    (this as? usecase.PagingStateUseCase)?.pageInitState
        ?: kotlinx.coroutines.flow.flowOf(com.xiaojinzi.module.base.usecase.PageInitState.INIT_SUCCESS)

/** The confirm dialog the view model asks for, or none. */
fun app.mvvm.BaseViewModel.showConfirmDialogInfoFlow(): kotlinx.coroutines.flow.Flow<com.xiaojinzi.module.base.usecase.ShowConfirmDialog?> =
    (this as? usecase.PagingStateUseCase)?.dialogFlow ?: kotlinx.coroutines.flow.flowOf(null)

/** None here: the chat page's tips are shown by [ContentViewObserver], with the rest of its view model's events. */
fun app.mvvm.BaseViewModel.tipFlow(): kotlinx.coroutines.flow.Flow<String> = kotlinx.coroutines.flow.emptyFlow()

/** The confirm button of the dialog. */
fun app.mvvm.BaseViewModel.confirmDialogConfirm() {
    (this as? usecase.PagingStateUseCase)?.resultFlow?.tryEmit(usecase.ConfirmAction.CONFIRM)
}

/** The cancel button of the dialog, or a tap outside it. */
fun app.mvvm.BaseViewModel.confirmDialogCancel() {
    (this as? usecase.PagingStateUseCase)?.resultFlow?.tryEmit(usecase.ConfirmAction.CANCEL)
}

/** What the player plays now ([app.service.AudioPlayer.currentPlayResourceObservableDTO]). */
fun app.service.AudioPlayer.getCurrentPlayResourceObservableDTO(): kotlinx.coroutines.flow.Flow<Any?> = currentPlayResourceObservableDTO
