package app.video

import android.app.ProgressDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.toStringItemDto
import app.dialog.ui.ConfirmDialog
import io.clickableNoRipple
import app.mvvm.BaseViewModel
import viewstate.ErrorView
import viewstate.LoadingView
import viewstate.collectAsViewState
import widget.StringItemRow

@Composable
fun videoScreen() {
    val viewModel = viewModel<VideoListViewModel>()
    val isEditMode by viewModel.isEditMode().collectAsState(initial = false)

    var isShowDeleteDialog by remember { mutableStateOf(false) }
    val backgroundColor = MaterialTheme.colors.background
    Scaffold(
        topBar = {
            StringItemRow(
                value = R.string.res_str_video.toStringItemDto(),
                // The menu is only offered while in edit mode
                rightContent = if (isEditMode) {
                    {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null,
                        )
                    }
                } else {
                    null
                },
                onClick = {
                    isShowDeleteDialog = true
                },
            )
        },
        backgroundColor = backgroundColor,
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            videoContent(contentPadding = paddingValues)
            if (isShowDeleteDialog) {
                ConfirmDialog(
                    title = R.string.res_str_tip33.toStringItemDto(),
                    onCancel = {
                        isShowDeleteDialog = false
                    },
                    onConfirm = {
                        isShowDeleteDialog = false
                        viewModel.delegate.deleteSelected()
                    },
                )
            }
        }
    }
}

@Composable
fun videoContent(
    contentPadding: PaddingValues = PaddingValues(),
) {

    val context = LocalContext.current

    val content: @Composable BoxScope.(VideoListViewModel) -> Unit = { vm ->
        MediaContent(
            context = context,
            viewModel = vm,
        )
    }

    // Called within the same owner as in videoScreen, this returns the same view model instance.
    val vm = viewModel<VideoListViewModel>()
    // Only view models that report their own page state get loading, error and dialog handling
    val baseViewModel = vm as? BaseViewModel
    // A view model that does not report page state is treated as already loaded, so its content
    // shows at once.
    val viewState = if (baseViewModel != null) {
        baseViewModel.pageInitStateFlow.collectAsViewState(initial = PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    val dialog: ShowConfirmDialog? = if (baseViewModel != null) {
        baseViewModel.confirmDialogFlow.collectAsState(initial = null).value
    } else {
        null
    }

    val hostContext = LocalContext.current
    // The progress dialog is built once per composition from the host context and reused for every
    // loading change, so show and dismiss always act on the same window.
    val loadingDialog = remember { mutableStateOf(ProgressDialog(hostContext)) }
    // Dismissing on dispose keeps a showing progress dialog from outliving this screen.
    DisposableEffect(Unit) {
        onDispose {
            loadingDialog.value.dismiss()
        }
    }
    // Collection runs for as long as this content stays composed. Without a BaseViewModel nothing
    // is collected, so the progress dialog never appears.
    LaunchedEffect(Unit) {
        baseViewModel?.loadingFlow?.collect { isLoading ->
            if (isLoading) {
                loadingDialog.value.show()
            } else {
                loadingDialog.value.dismiss()
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        when (viewState) {
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                LoadingView(Modifier, 60)
            }
            ViewState.STATE_ERROR -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple {
                            // A tap anywhere on the full-size error area asks the view model to
                            // retry.
                            baseViewModel?.retry()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    ErrorView()
                }
            }
            ViewState.STATE_SUCCESS -> {
                // The media content is drawn only in the success state. Any state not listed here
                // draws nothing.
                content(this, vm)
            }
            else -> {}
        }
    }

    // The confirm dialog stays up for as long as the flow holds a value. Both buttons only report
    // back to the view model.
    if (dialog != null) {
        ConfirmDialog(
            negative = dialog.negative,
            positive = dialog.positive,
            title = dialog.title,
            content = dialog.content,
            onCancel = {
                baseViewModel?.confirmDialogCancel()
            },
            onConfirm = {
                baseViewModel?.confirmDialogConfirm()
            },
        )
    }

}
