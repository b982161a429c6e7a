/*
 * Shows a common page body around a view model taken from the current ViewModelStoreOwner. If the
 * view model is a PagingStateUseCase, its page state picks a spinner, a tap-to-retry error view or
 * content, and its pending confirm request shows a dialog. A confirm or cancel choice is written
 * back to the view model's resultFlow. If the view model is a UiController, a launched effect
 * collects its finish, loading and tip flows while this composable stays in composition. The
 * loading flow shows and hides the remembered dialog, which is also dismissed on disposal.
 */
package mystate.view

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.state.collectConfirmDialog
import app.dialog.ui.showConfirmDialog
import app.mvvm.UiController
import viewstate.PageErrorView as ErrorPlaceholder
import viewstate.PageLoadingView as LoadingSpinner
import common.collectViewState
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.toText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import mq.value

@Composable
fun LoadingIndicator() {
    Scaffold(
        topBar = { },
    ) { }
}

@Composable
fun CommonContentView() {
    val context = LocalContext.current

    val viewModel: ViewModel = LocalViewModelStoreOwner.current.let {
        // checkNotNull throws IllegalStateException when the composition provides no owner.
        checkNotNull(it) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    }.let {
        viewModel(
            MyStateViewModel::class.java,
            it,
            extras = if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )
    }

    // A view model that is not a PagingStateUseCase skips collection and counts as STATE_SUCCESS,
    // so its content shows at once.
    val pageState = (viewModel as? PagingStateUseCase)?.let {
        collectViewState(it.pageInitState, PageInitState.INIT_NORMAL)
    } ?: ViewState.STATE_SUCCESS

    // Null when the view model is not a PagingStateUseCase, and then no confirm dialog is
    // composed.
    val confirmAction: ShowConfirmDialog? = (viewModel as? PagingStateUseCase)?.let {
        collectConfirmDialog(it, null)
    }

    // remember keeps one holder across recompositions, so the loading collector and the dispose
    // callback act on the same dialog.
    val confirmDialog = remember { DialogStates.create(context) }

    // With a Unit key this runs only when the composable leaves composition.
    DisposableEffect(key1 = Unit) { onDispose { confirmDialog.value?.dismiss() } }

    // With a Unit key this runs once per entry into composition; launchIn(this) ties all three
    // collectors to this scope, so they are cancelled when it ends.
    LaunchedEffect(key1 = Unit) {
        if (viewModel is UiController) {
            viewModel.finishEvents.onEach {
                tryFinishActivity(context)
            }.launchIn(this)
            viewModel.loadingState.onEach { isShowLoading ->
                if (isShowLoading) {
                    // A null dialog makes this comparison false, so nothing is shown; a dialog
                    // that is already showing is not shown again.
                    if (confirmDialog.value?.isShowing == false) {
                        confirmDialog.value?.show()
                    }
                } else {
                    confirmDialog.value?.dismiss()
                }
            }.launchIn(this)
            viewModel.tipEvents.onEach { eventBean ->
                Toast.makeText(
                    appContext(),
                    eventBean.content.toText(appContext()),
                    Toast.LENGTH_SHORT
                ).show()
            }.launchIn(this)
        }
    }

    // Shown once the page has loaded successfully
    val content: @Composable BoxScope.(ViewModel) -> Unit = { }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        when {
            // STATE_LOADING and STATE_INIT both show the spinner; a value matching no branch
            // leaves the box empty.
            pageState == ViewState.STATE_LOADING || pageState == ViewState.STATE_INIT -> {
                LoadingSpinner(Modifier, 60)
            }

            pageState == ViewState.STATE_ERROR -> {
                // The whole error area is clickable, so a tap anywhere asks the view model to
                // retry the page load.
                Box(
                    modifier = Modifier.fillMaxSize().clickable {
                        (viewModel as? PagingStateUseCase)?.retryInit()
                    },
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    ErrorPlaceholder()
                }
            }

            pageState == ViewState.STATE_SUCCESS -> {
                content(viewModel)
            }
        }
    }

    confirmAction?.let {
        // confirmAction is non-null only for a PagingStateUseCase, so the casts in both callbacks
        // succeed and the chosen action reaches resultFlow.
        showConfirmDialog(
            negative = it.negative,
            positive = it.positive,
            title = it.title,
            content = it.content,
            onCancel = {
                (viewModel as? PagingStateUseCase)?.resultFlow?.value = ConfirmAction.CANCEL
            },
            onConfirm = {
                (viewModel as? PagingStateUseCase)?.resultFlow?.value = ConfirmAction.CONFIRM
            }
        )
    }
}
