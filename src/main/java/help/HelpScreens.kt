package help

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.lib.res.main.HelpItemResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import app.dialog.ui.ConfirmDialog
import state.collectConfirmDialog
import theme.HelpQuestionTextColor
import usecase.PagingStateUseCase
import views.collectViewState
import views.errorView
import views.loadingView

object HelpScreens {

    @Composable
    fun helpPreview() {
        // Preview-only wrapper that puts an empty top bar around the real screen, which still
        // creates its own view model.
        Scaffold(
            topBar = {
                TopAppBar(title = {})
            },
            content = {
                helpScreen()
            },
        )

    }

    @Composable
    fun helpScreen() {
        val modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()

        // Scoped to the nearest ViewModelStoreOwner, so recomposition reuses the same instance.
        val viewModel: FaqViewModel = viewModel<FaqViewModel>()

        // A view model without paging state counts as already loaded and goes straight to the
        // list.
        val viewState = if (viewModel is PagingStateUseCase) {
            viewModel.viewState.collectViewState(PageInitState.INIT_NORMAL)
        } else ViewState.STATE_SUCCESS

        // 确认对话框
        val confirmDialog = if (viewModel is PagingStateUseCase) {
            // Stays null for a view model without paging state, so no dialog is ever drawn for it.
            collectConfirmDialog(viewModel, null)
        } else null

        // 获取上下文
        val context = LocalContext.current

        // 定义记忆状态
        val contextState = remember { mutableStateOf<Context?>(context) }

        // 收集一个副作用
        DisposableEffect(Unit) {
            // Drop the Context when leaving composition so the remembered state stops referencing
            // it.
            onDispose {
                contextState.value = null
            }
        }

        // 启动一个效果
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once per entry into composition and does not follow
            // later context changes.
            contextState.value = context
        }

        Box(
            modifier = modifier, contentAlignment = Alignment.Center
        ) {
            when (viewState) {
                // INIT shares the loading view so nothing blank shows before the first result.
                ViewState.STATE_LOADING, ViewState.STATE_INIT -> loadingView(
                    Modifier, 60
                )

                // Retry only reaches paging view models; otherwise the tap does nothing.
                ViewState.STATE_ERROR -> {
                    // Tapping the error area retries loading
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                (viewModel as? PagingStateUseCase)?.retry()
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        errorView()
                    }
                }

                ViewState.STATE_SUCCESS -> {
                    LazyColumn {
                        // helpList is read only in the success state.
                        items(items = viewModel.helpList) {
                            helpItem(dto = it)
                        }
                    }
                }

                else -> {}
            }
        }

        // Both buttons send their result through the same view model.
        confirmDialog?.also {
            ConfirmDialog(
                negativeText = it.negative,
                positiveText = it.positive,
                title = it.title,
                content = it.content,
                onCancel = CancelDialogAction(viewModel),
                onConfirm = ConfirmDialogAction(viewModel),
            )
        }

    }

    @Composable
    fun helpItem(
        modifier: Modifier = Modifier,
        dto: HelpItemResDto,
    ) {
        // With plain remember, the flag resets when the item leaves composition, for example after
        // scrolling away.
        var expanded by remember { mutableStateOf(false) }
        Column(
            modifier = modifier,
        ) {
            // Clicking the question toggles the answer
            Text(
                text = dto.question,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable {
                        expanded = !expanded
                    }
                    .padding(bottom = 12.dp),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1.copy(color = HelpQuestionTextColor),
            )
            AnimatedVisibility(
                visible = expanded,
            ) {
                Text(
                    text = dto.answer,
                )
            }
        }
    }

}
