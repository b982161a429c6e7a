package app.recharge2

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.dialog.ui.ConfirmDialog
import app.modifier.clickableNoRipple
import app.usecase2.UseCaseError
import app.usecase2.UseCaseLoading
import app.usecase2.asState

import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState

import usecase.PagingStateUseCase

@Composable
internal fun WalletTopBar() {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = "钱包")
                }
            )
        },
        backgroundColor = MaterialTheme.colors.surface,
    ) {
        WalletScreen()
    }
}

@Composable
internal fun WalletScreen() {
    val context = LocalContext.current
    // Small theme shape with the top-start and bottom-end corners squared; the other two corners
    // keep the theme's rounding.
    val shape = MaterialTheme.shapes.small.copy(
        topStart = CornerSize(0.dp),
        bottomEnd = CornerSize(0.dp),
    )

    val vm: AuditionPresenter = viewModel()

    // When the view model is not a PagingStateUseCase, the screen goes straight to content, with
    // no loading, error or retry.
    val state = if (vm is PagingStateUseCase) {
        vm.viewStateObservable.asState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // A dialog is shown only while this holds a value; null hides it.
    val confirmDialog: ShowConfirmDialog? = if (vm is PagingStateUseCase) {
        vm.confirmDialogObservable.collectAsState(initial = null).value
    } else {
        null
    }

    val toastContext = LocalContext.current
    // One toast is kept at a time, so a new message replaces the old one instead of queueing
    // behind it.
    val toastHolder = remember {
        mutableStateOf(Toast.makeText(toastContext, "", Toast.LENGTH_SHORT))
    }
    // Cancels the last toast on leaving composition so it does not outlive the screen.
    DisposableEffect(Unit) {
        onDispose {
            toastHolder.value.cancel()
        }
    }
    // Keyed on Unit, so collection starts once per entry into composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        (vm as? PagingStateUseCase)?.toastObservable?.collect { text ->
            toastHolder.value.cancel()
            toastHolder.value = Toast.makeText(toastContext, text, Toast.LENGTH_SHORT).apply { show() }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        when (state) {
            // INIT and LOADING share the spinner.
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                UseCaseLoading(Modifier, roundCount = 60)
            }

            ViewState.STATE_ERROR -> {
                // The whole area is a tap target for retry.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple {
                            (vm as? PagingStateUseCase)?.retry()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    UseCaseError()
                }
            }

            ViewState.STATE_SUCCESS -> {
                WalletContent(vm = vm, shape = shape, context = context)
            }
        }
    }
    if (confirmDialog != null) {
        // These casts hold because confirmDialog is non-null only when vm is a PagingStateUseCase.
        ConfirmDialog(
            title = confirmDialog.title,
            content = confirmDialog.content,
            negativeButtonText = confirmDialog.negative,
            positiveButtonText = confirmDialog.positive,
            onConfirmClick = {
                (vm as PagingStateUseCase).confirmDialogConfirm()
            },
            onCancelClick = {
                (vm as PagingStateUseCase).confirmDialogCancel()
            },
        )
    }
}
