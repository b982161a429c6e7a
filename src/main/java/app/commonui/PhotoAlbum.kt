package app.commonui

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.toStringItemDto

import app.appbar.AppTopBar
import app.dialog.ui.ConfirmDialog
import app.modifier.clickableArea
import app.mvvm.BaseViewModel
import app.pagestate.ErrorContent
import app.pagestate.LoadingIndicator
import app.pagestate.collectViewState
import app.usecase.collectConfirmDialog

@Composable
fun PhotoAlbumScreen() {

    // Resolved from the same owner as in PhotoAlbumContent, so both composables share one
    // instance.
    val viewModel = viewModel<PhotoListViewModel>()

    val visible = viewModel.isVisible()

    // Whether the tip dialog opened from the top bar menu is showing
    val visibleState = remember {
        mutableStateOf(false)
    }

    // Starts as false, so the top bar shows no menu icon until the flow first emits true.
    val visibleValue by visible.collectAsState(initial = false)

    Scaffold(
        topBar = {
            AppTopBar(
                title = R.string.res_str_photo_album.toStringItemDto(),
                menu = if (visibleValue) {
                    { PhotoAlbumMenuIcon() }
                } else null,
                onMenuClick = {
                    visibleState.value = true
                },
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            PhotoAlbumContent(paddingValues = paddingValues)
            // The tip dialog exists only while this flag is true, and both of its buttons reset
            // it.
            if (visibleState.value) {
                ConfirmDialog(
                    title = R.string.res_str_tip33.toStringItemDto(),
                    onNegative = remember(visibleState) {
                        // Keyed on the remembered flag, so the same action instance is kept across
                        // recompositions.
                        HideAlbumAction(visibleState)
                    },
                    onPositive = ConfirmAlbumAction(viewModel, visibleState),
                )
            }
        }
    }

}

@Composable
fun PhotoAlbumContent(
    paddingValues: PaddingValues = PaddingValues(),
) {

    val viewModel = viewModel<PhotoListViewModel>()

    // A view model that is not a BaseViewModel skips the page states and goes straight to the
    // photo list.
    val pageState = (viewModel as? BaseViewModel)?.let {
        collectViewState(it.pageStateFlow, PageInitState.INIT_NORMAL)
    } ?: ViewState.STATE_SUCCESS

    // Stays null when the view model is not a BaseViewModel, and then no dialog is drawn.
    val commonDialogState = (viewModel as? BaseViewModel)?.let {
        collectConfirmDialog(it, null)
    }

    val context = LocalContext.current

    // Holds the context while this content is in composition
    val contextState = remember {
        mutableStateOf<Context?>(context)
    }

    DisposableEffect(Unit) {
        onDispose {
            contextState.value = null
        }
    }

    LaunchedEffect(Unit) {
        contextState.value = context
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {

        when (pageState) {

            // Init and loading show the same indicator.
            ViewState.STATE_INIT -> {
                LoadingIndicator(
                    modifier = Modifier,
                    delayTime = 60,
                )
            }

            ViewState.STATE_LOADING -> {
                LoadingIndicator(
                    modifier = Modifier,
                    delayTime = 60,
                )

            }

            ViewState.STATE_ERROR -> {
                // The whole area retries on click
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableArea {
                            viewModel.retry()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    ErrorContent()
                }

            }

            ViewState.STATE_SUCCESS -> {
                PhotoListContent(viewModel = viewModel)
            }

        }

    }

    if (commonDialogState != null) {
        // Both buttons only report to the view model, so this dialog never hides itself.
        ConfirmDialog(
            title = commonDialogState.title,
            content = commonDialogState.content,
            negative = commonDialogState.negative,
            positive = commonDialogState.positive,
            onPositive = {
                viewModel.onConfirmDialogPositive()
            },
            onNegative = {
                viewModel.onConfirmDialogNegative()
            }
        )
    }

}
