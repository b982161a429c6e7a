package app.invite

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.appbar.StringItemRow
import app.compose.ConfirmDialogOrError
import app.compose.createUiState
import app.dialog.ui.showConfirmDialog
import app.ktx.toStateDto
import app.modifier.clickableNoRipple
import app.service2.SettingsProvider
import app.service2.UserService
import app.state.ErrorView
import app.state.LoadingView
import app.state.collectViewState
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.toStringItemDto
import usecase.PagingStateUseCase

/**
 * The content lambda ignores the PaddingValues that Scaffold passes in, so the lint check is
 * suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ShowScaffold() {
    val context = LocalContext.current

    Scaffold(
        topBar = {
            StringItemRow(
                text = R.string.res_str_desc86.toStringItemDto(),
                rightContent = { },
                onBack = OpenWalletAction(context),
            )
        },
    ) {
        ShowScreenContent()
    }
}

@Composable
fun ShowScreenContent() {
    val context = LocalContext.current
    // Both userInfo and setting start as null until their observables emit, so InviteContent must
    // accept nulls.
    val userInfo by ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.toStateDto(null)
    val setting by ServiceManager
        .requiredGet(SettingsProvider::class.java)
        .appSettingObservableDto
        .toStateDto(null)
    val content: @Composable BoxScope.(InviteViewModel) -> Unit = { vm ->
        InviteContent(vm, context, userInfo, setting)
    }
    val useCase = viewModel<InviteViewModel>()
    // Only a PagingStateUseCase exposes page state; any other view model shows its content at
    // once.
    val viewState = if (useCase is PagingStateUseCase) {
        collectViewState(useCase.pageInitStateObservableDto, PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // The confirm dialog state exists only for paging use cases; otherwise no dialog is ever
    // shown.
    val confirm = if (useCase is PagingStateUseCase) {
        ConfirmDialogOrError(useCase, null)
    } else {
        null
    }
    val currentContext = LocalContext.current
    // Kept across recompositions and disposed by the effect below when the page leaves
    // composition.
    val uiState = remember { createUiState(currentContext) }
    DisposableEffect(Unit, UiStateDisposeEffect(uiState))
    // Keyed on Unit, so collection starts once per entry into composition and is cancelled on
    // exit.
    LaunchedEffect(Unit) {
        collectUiState(useCase, currentContext, uiState)
    }
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // Loading, error or the page content, depending on the page state
        when (viewState) {
            // INIT and LOADING both show the same spinner.
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                LoadingView(Modifier, 60)
            }
            ViewState.STATE_ERROR -> {
                // The error box fills the available space, so a tap anywhere on it runs
                // ErrorClickAction.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple(onClick = ErrorClickAction(useCase)),
                    contentAlignment = Alignment.Center,
                ) {
                    ErrorView()
                }
            }
            ViewState.STATE_SUCCESS -> {
                content(useCase)
            }
            else -> {}
        }
    }
    // Drawn after the Box so the dialog sits over the page content.
    confirm?.run {
        showConfirmDialog(
            negative,
            positive,
            title,
            content,
            CancelAction(useCase),
            ConfirmAction(useCase),
        )
    }
}
