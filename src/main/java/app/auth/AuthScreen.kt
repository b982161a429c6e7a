package app.auth

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import commonui.commonPreDialogRoute
import dialog.collectConfirmDialog
import initpage.collectViewState
import initpage.commonInitPageUIErrorRoute
import initpage.commonInitPageUILoadingRoute
import io.clickableNoRipple
import usecase.BaseUseCase
import v.o1_2

/**
 * Preview-only composition: the title bar goes in the top bar, and the scaffold's inner padding is
 * handed to AuthContent.
 */
@Composable
fun AuthScaffoldPreview() {
    Scaffold(
        topBar = AuthContentLambdas.auditTextLambda,
        content = AuthContentLambdas.paddingLambda
    )
}

@Composable
fun AuthContent(
    paddingValues: PaddingValues = e.a_2.i()
) {
    // Shown inside the page box once the page state is successful
    val successContent: @Composable BoxScope.(ViewModel) -> Unit = { _ ->
        AuthContentLambdas.contentLambda()
    }
    val columnModifier =
        o1_2.f(o1_2.h(Modifier, 1.0f))
    val viewModel: ViewModel = viewModel<AuthViewModel>()

    // Only a BaseUseCase exposes a view state, so any other view model is shown as already
    // successful and skips loading and error.
    val pageInitState = if (viewModel is BaseUseCase) {
        collectViewState(viewModel.viewStateFlow(), PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }

    // A confirm dialog can only come from a BaseUseCase; otherwise none is ever shown.
    val confirmDialogData: ShowConfirmDialog? = if (viewModel is BaseUseCase) {
        collectConfirmDialog(viewModel, null)
    } else {
        null
    }

    val context = LocalContext.current
    // The context is held in state and cleared when this leaves composition, so it is not kept
    // past the screen's lifetime.
    val contextState = remember { mutableStateOf<Context?>(context) }
    DisposableEffect(Unit) {
        onDispose { contextState.value = null }
    }
    // Runs once per entry into composition and falls back to the current context if the held one
    // was cleared.
    LaunchedEffect(Unit) {
        (viewModel as? BaseUseCase)?.attachContext(contextState.value ?: context)
    }

    Box(modifier = columnModifier, contentAlignment = Alignment.f) {
        when (pageInitState) {
            // Both INIT and LOADING show the same loading indicator.
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> commonInitPageUILoadingRoute(
                Modifier,
                60.dp
            )

            // The cast holds here because only a BaseUseCase can produce STATE_ERROR; tapping
            // anywhere in the box retries.
            ViewState.STATE_ERROR -> Box(
                modifier = o1_2.g(Modifier).clickableNoRipple {
                    (viewModel as BaseUseCase).retry()
                },
                contentAlignment = Alignment.f
            ) {
                commonInitPageUIErrorRoute()
            }

            ViewState.STATE_SUCCESS -> successContent(this, viewModel)

            else -> {}
        }
    }

    // The casts in both callbacks hold because a non-null dialog implies a BaseUseCase.
    if (confirmDialogData != null) {
        commonPreDialogRoute(
            confirmDialogData.negative,
            confirmDialogData.positive,
            confirmDialogData.title,
            confirmDialogData.content,
            { (viewModel as BaseUseCase).confirmDialogNegative() },
            { (viewModel as BaseUseCase).confirmDialogPositive() }
        )
    }
}
