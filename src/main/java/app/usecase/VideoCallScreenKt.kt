/*
 * Renders a video call page around a view model obtained from viewModel(). When that view model
 * implements PagingStateUseCase, its page-init state picks a loading, error or success view, and
 * its confirm-dialog state drives an optional ConfirmDialog. Otherwise the content is shown at
 * once and no dialog appears. The view model is started once when the screen enters composition.
 * Error taps and dialog buttons call back into the same view model.
 */
package app.usecase

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import app.dialog.ui.ConfirmDialog
import app.state.collectConfirmDialog
import usecase.PagingStateUseCase
import pagestate.ErrorView
import widget.LoadingView
import pagestate.collectViewState
import io.clickableNoRipple
import common.ui.CallViewModelDelegate as VideoCallViewModel
import common.ui.VideoCallPrepareView

/**
 * Preview wrapper that puts the screen under an empty top bar on a white Scaffold; the content
 * lambda ignores the Scaffold padding, which is why that lint warning is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun VideoCallPreview() {
    Scaffold(
        topBar = {
            TopAppBar(title = {})
        },
        backgroundColor = Color.White,
    ) {
        VideoCallScreen()
    }
}

@Composable
fun VideoCallScreen() {
    val context = LocalContext.current
    // Success content, built once here so the when-branch below only has to invoke it with the
    // view model.
    val content: @Composable BoxScope.(VideoCallViewModel) -> Unit = { vm ->
        VideoCallPrepareView(context = context, vm = vm)
    }
    val videoCallViewModel: VideoCallViewModel = viewModel()
    // This check gates every PagingStateUseCase cast below: the state, the retry and the dialog
    // callbacks.
    val isPagingStateUseCase = videoCallViewModel is PagingStateUseCase
    // A non-paging view model is always treated as STATE_SUCCESS, so it goes straight to the
    // content with no loading or error phase.
    val statusState = if (isPagingStateUseCase) {
        collectViewState(
            (videoCallViewModel as PagingStateUseCase).getPageInitState(),
            PageInitState.INIT_NORMAL,
        )
    } else {
        ViewState.STATE_SUCCESS
    }
    // Null both when the view model does not implement PagingStateUseCase and when no dialog is
    // currently requested.
    val showConfirmDialogItemUseCase: ShowConfirmDialog? =
        if (isPagingStateUseCase) {
            collectConfirmDialog(videoCallViewModel as PagingStateUseCase, null)
        } else {
            null
        }
    val currentContext = LocalContext.current
    // Holds the composition's context until disposal, when it is set to null.
    val contextState = remember { mutableStateOf<Context?>(currentContext) }
    DisposableEffect(Unit) {
        onDispose {
            contextState.value = null
        }
    }
    // Keyed on Unit, so start runs once each time this screen enters composition, not on
    // recomposition; if the held context is null it falls back to currentContext.
    LaunchedEffect(Unit) {
        videoCallViewModel.start(contextState.value ?: currentContext)
    }
    Box(
        modifier = Modifier.fillMaxWidth(fraction = 1f).fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        when (statusState) {
            ViewState.STATE_INIT,
            ViewState.STATE_LOADING -> {
                /*頁面級別 - 加載中*/
                LoadingView(Modifier, 60)
            }

            // Only a PagingStateUseCase can produce this state, so the cast in the tap handler
            // matches; tapping anywhere on the full-size box calls retry.
            ViewState.STATE_ERROR -> {
                /*頁面級別 - 加載錯誤*/
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple {
                            (videoCallViewModel as PagingStateUseCase).retry()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    ErrorView()
                }
            }

            ViewState.STATE_SUCCESS -> {
                /*頁面級別 - 加載成功*/
                content(videoCallViewModel)
            }

            else -> {
            }
        }
    }
    // Drawn after the Box so the dialog sits above the page content; the button callbacks use the
    // same cast, which matches because this value is non-null only for a PagingStateUseCase.
    showConfirmDialogItemUseCase?.let {
        ConfirmDialog(
            it.negative,
            it.positive,
            it.title,
            it.content,
            { (videoCallViewModel as PagingStateUseCase).confirmDialogNegative() },
            { (videoCallViewModel as PagingStateUseCase).confirmDialogPositive() },
        )
    }
}
