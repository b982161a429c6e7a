/*
 * Two composables render a page from a single ShowConfirmViewModelImpl, obtained with viewModel()
 * in both, so within the same owner they share one instance. CommonPage reads a visibility flag
 * and a message and either wraps the content in a Scaffold with a title bar or shows it bare.
 * CommonContentView gets the view state from the paging use case when the view model implements
 * one, and routes the UiController flows to activity finishing, a loading dialog and tip toasts.
 * It fades the web view content in on success and shows a confirm dialog whose buttons emit back
 * into resultFlow.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.toStringItemDto
import com.xiaojinzi.support.ktx.tryFinishActivity
import appbar.StringItemRow
import pagestate.AwaitPageState
import widget.collectConfirmDialog
import widget.createLoadingDialogState
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import app.mvvm.UiController
import app.dialog.ui.ConfirmDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun CommonContentView() {
    val context = LocalContext.current
    val viewModel = viewModel<ShowConfirmViewModelImpl>()

    // A view model that is not a PagingStateUseCase is always treated as loaded, so its content
    // shows at once.
    val viewState = if (viewModel is PagingStateUseCase) {
        viewModel.pageState.AwaitPageState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }

    val pagingStateUseCase = if (viewModel is PagingStateUseCase) {
        viewModel
    } else {
        null
    }
    // This is null when there is no paging use case, so the confirm dialog below is never shown.
    val dialogUseCaseInfo: ShowConfirmDialog? = pagingStateUseCase?.collectConfirmDialog(null)

    // remember keeps one dialog holder across recompositions, so show and dismiss act on the same
    // dialog.
    val chatUiStateHolder = remember {
        createLoadingDialogState(context)
    }

    // The loading dialog is dismissed when this view leaves composition, so it does not outlive
    // the screen.
    DisposableEffect(key1 = Unit, effect = {
        onDispose {
            chatUiStateHolder.value?.dismiss()
        }
    })

    // With Unit as the key, the collectors start once per entry into composition. launchIn(this)
    // ties them to the effect's scope, which ends when the view leaves composition.
    LaunchedEffect(key1 = Unit, block = {
        if (viewModel is UiController) {
            viewModel.finishEvents
                .onEach {
                    context.tryFinishActivity()
                }
                .launchIn(this) // 收集
            viewModel.loadingState
                .onEach { show ->
                    if (show) {
                        val dialog = chatUiStateHolder.value
                        // A dialog is shown only if it exists and is not already showing, so
                        // repeated true values do nothing.
                        if (dialog != null && !dialog.isShowing) {
                            chatUiStateHolder.value?.show()
                        }
                    } else {
                        chatUiStateHolder.value?.dismiss()
                    }
                }
                .launchIn(this) // 收集
            viewModel.tipEvents.onEach {
                // The toast and its resolved text both use the application context, not the
                // composable's context.
                showTipToast(
                    it,
                    appContext(),
                    it.content.contentWithContext(appContext())
                )
            }.launchIn(this)
        }
    })
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // When the state leaves success, the content fades out instead of vanishing.
        AnimatedVisibility(
            visible = viewState == ViewState.STATE_SUCCESS,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            viewModel.webViewContent(modifier = Modifier)
        }
    }

    if (dialogUseCaseInfo != null) {
        // tryEmit is used because the click callbacks cannot suspend.
        ConfirmDialog(
            negative = dialogUseCaseInfo.negative,
            positive = dialogUseCaseInfo.positive,
            title = dialogUseCaseInfo.title,
            content = dialogUseCaseInfo.content,
            onCancel = {
                (viewModel as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL)
            },
            onConfirm = {
                (viewModel as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
            }
        )
    }
}

@Composable
fun CommonPage() {
    val viewModel = viewModel<ShowConfirmViewModelImpl>()
    // The flag starts as false, so until the flow emits, the content renders without the title
    // bar.
    val visible by viewModel.visibleFlag.valueStateFlow.collectAsState(initial = false)
    val message by viewModel.messageFlow.collectAsState(initial = null)
    if (visible) {
        // Show the content below a title bar
        Scaffold(
            topBar = {
                StringItemRow(
                    title = message?.let { it.toStringItemDto() }
                )
            }
        ) {
            CommonContentView()
        }
    } else {
        CommonContentView()
    }
}
