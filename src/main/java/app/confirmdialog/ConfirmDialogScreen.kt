package app.confirmdialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import app.dialog.ui.ConfirmDialog
import usecase.PagingStateUseCase

@Composable
fun PreviewSurface() {
    Scaffold(
        topBar = {},
        backgroundColor = MaterialTheme.colors.background,
    ) {
        ConfirmDialogContent()
    }
}

@Composable
fun ConfirmDialogContent() {
    val context = LocalContext.current
    val pageContent: @Composable (CommonViewModel) -> Unit = { vm ->
        PageView(context = context, viewModel = vm)
    }
    // Scoped to the nearest ViewModelStoreOwner, so recomposition reuses the same instance.
    val useCase: CommonViewModel = viewModel()
    // not use
    val contentState = if (useCase is PagingStateUseCase) {
        useCase.pageInitState.collectAsState(initial = PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // Only a PagingStateUseCase supplies a dialog; for any other view model this stays null.
    val dialog: ShowConfirmDialog? = if (useCase is PagingStateUseCase) {
        useCase.confirmDialog.collectAsState(initial = null).value
    } else {
        null
    }
    val pageContext = LocalContext.current
    val showConfirmDialogState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Clears the flag when this content leaves composition, so on re-entry it starts false until
    // the launch effect runs.
    DisposableEffect(Unit) {
        onDispose {
            showConfirmDialogState.value = false
        }
    }
    // Keyed on Unit, this runs once per entry into composition. The flag is set only after
    // initData returns, so it stays false if initData throws.
    LaunchedEffect(Unit) {
        if (useCase is PagingStateUseCase) {
            useCase.initData(context = pageContext)
        }
        showConfirmDialogState.value = true
    }
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            pageContent(useCase)
        }
    }
    // dialog is non-null only for a PagingStateUseCase, so the casts in both callbacks hold.
    dialog?.apply {
        ConfirmDialog.showConfirmDialog(
            negativeLabel = negative,
            positiveLabel = positive,
            title = title,
            content = content,
            cancelClick = {
                (useCase as PagingStateUseCase).confirmDialogCancel()
            },
            confirmClick = {
                (useCase as PagingStateUseCase).confirmDialogConfirm()
            }
        )
    }
}
