package jallalix.ui

import android.app.Dialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import base.dialogOf
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.q_2
import app.dialog.ui.ConfirmDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mvvm.UiController
import state.initPageState
import theme.PageBackground
import usecase.CommonBaseUseCase
import usecase.ConfirmAction

@Composable
fun CommonContentView() {

    val context = LocalContext.current
    // dataList is empty until the combined flow first emits.
    val content: @Composable BoxScope.(JallaLixViewModelDelegate) -> Unit = { vm ->
        val dataList by vm.stateFlow.collectAsState(initial = emptyList())
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            val (backgroundRef, listRef) = createRefs()
            // Declared before the list, so it sits underneath it and fills the whole layout. Taps
            // not consumed by the list reach this click handler.
            Box(
                modifier = Modifier
                    .constrainAs(backgroundRef, TopAlignConstraints)
                    .clickable(onClick = ShowToastAction(context)),
            )
            Column(modifier = Modifier.constrainAs(listRef, PaddedConstraints)) {
                dataList.forEach { item ->
                    BasicText(text = item.userInfo.userId.orEmpty())
                }
            }
        }
    }
    val viewModel = viewModel<JallaLixViewModelDelegate>()
    val pageState =
        when {
            // A view model that is not a CommonBaseUseCase is treated as already loaded.
            viewModel is CommonBaseUseCase -> initPageState(viewModel.pageInitState, PageInitState.INIT_NORMAL)
            else -> ViewState.STATE_SUCCESS
        }
    val dialog =
        when {
            viewModel is CommonBaseUseCase ->
                viewModel.dialogOf()

            else -> null
        }
    // remember keeps one holder across recompositions, so the loading collector and the disposal
    // see the same dialog.
    val loadingDialogState = remember {
        mutableStateOf<Dialog?>(null)
    }

    // The Unit key means this is set up once and disposed only when the view leaves composition.
    DisposableEffect(Unit) {
        DialogDisposableEffect(
            dialogState = loadingDialogState,
        )
    }

    // The Unit key launches the collectors once. They are cancelled with this effect's scope.
    LaunchedEffect(Unit) {
        if (viewModel is UiController) {
            // 三个事件流各自独立收集
            viewModel.finishEvents
                .onEach { q_2.c(context) }
                .launchIn(this)
            viewModel.loadingState
                .onEach { isLoading ->
                    val dialog = loadingDialogState.value
                    if (isLoading) {
                        // Shows only if a dialog exists and is not already visible, so repeated
                        // true values don't call show again.
                        if (dialog != null && !dialog.isShowing) {
                            loadingDialogState.value?.show()
                        }
                    } else {
                        loadingDialogState.value?.dismiss()
                    }
                }
                .launchIn(this)
            viewModel.tipEvents
                .onEach { tip ->
                    android.support.v4.media.a_2.b(tip, n_2.c(), n_2.a(tip.content, n_2.c()))
                }
                .launchIn(this)
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(color = PageBackground)) {
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            content(this@Box, viewModel)
        }
    }

    if (dialog != null) {
        val title = dialog.title
        val content = dialog.content
        ConfirmDialog(
            title = title,
            content = content,
            negative = dialog.negative,
            positive = dialog.positive,
            onNegative = {
                if (viewModel is CommonBaseUseCase) {
                    // When resultFlow is null, the click records nothing.
                    viewModel.resultFlow?.value = ConfirmAction.CANCEL
                }
            },
            onPositive = {
                if (viewModel is CommonBaseUseCase) {
                    viewModel.resultFlow?.value = ConfirmAction.CONFIRM
                }
            },
        )
    }

}

@Composable
fun CommonContentPreview() {
    CommonContentView()
}
