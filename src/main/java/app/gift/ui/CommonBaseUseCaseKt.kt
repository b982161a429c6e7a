/*
 * Hosts the gift screen: CommonContentView gets a GiftViewModel, draws GiftContentScreen inside a
 * full-size, bottom-aligned Box, and connects the view model's side channels to Android UI. When
 * the view model is a PagingStateUseCase, its dialog flow drives a ConfirmDialog whose buttons
 * report back through resultFlow. When it is a UiController, one LaunchedEffect subscribes to
 * finish, loading and tip events. A single remembered AppCompatDialog serves as the loading dialog
 * and is dismissed and dropped when the composable leaves composition.
 */
package app.gift.ui

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ui.ConfirmDialog
import app.emo.compose.LoadingIndicator
import app.mvvm.UiController
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import usecase.ConfirmAction
import usecase.PagingStateUseCase

@Preview
@Composable
fun LoadingIndicatorPreview(){
    LoadingIndicator(0.42f, Color.White) {
    }
}

@Preview
@Composable
fun ContentPreview(){
    // Reuses the loading preview as its whole content.
    LoadingIndicatorPreview()
}

/**
 * 基础的UI内容
 *
 * @param modifier 修饰
 */
@Composable
fun CommonContentView(
    modifier: Modifier = Modifier,
) {
    val pageContext = LocalContext.current

    // Casts the untyped ViewModel back to GiftViewModel, which holds because the view model below
    // is created as GiftViewModel.
    val currentContent: @Composable BoxScope.(ViewModel) -> Unit = {
        Column { with(GiftContentScreen(modifier, pageContext)) { invoke(it as GiftViewModel) } }
    }

    // Typed as plain ViewModel so the is-checks below smart-cast it to the use-case interfaces it
    // implements.
    val viewModel: ViewModel = viewModel<GiftViewModel>()

    // Reads INIT_NORMAL until the flow emits, and collection pauses while the lifecycle is below
    // STARTED.
    val initState = if (viewModel is PagingStateUseCase) {
        // 系统的初始化状态
        viewModel
            .pageInitState
            .collectAsStateWithLifecycle(PageInitState.INIT_NORMAL)
            .value
    } else {
        // 认为是成功了
        ViewState.STATE_SUCCESS
    }

    val confirmDialogData = if (viewModel is PagingStateUseCase) {
        // Null means no confirm dialog; a non-null value shows ConfirmDialog at the end of this
        // function.
        viewModel.dialogFlow.collectAsState(null).value
    } else {
        null
    }

    val context = LocalContext.current

    // 此处的对话框是单独的对于 UI 处理，出现就只要显示，关闭就只要订阅了通知，消失就可以了
    val dialogState = remember {
        // Created once with the composition's context, so show and dismiss act on the same dialog
        // instance.
        mutableStateOf<AppCompatDialog?>(AppCompatDialog(context))
    }

    // 销毁对话框
    DisposableEffect(Unit) {
        onDispose {
            // Dismissing before clearing the reference avoids leaving a showing window behind, and
            // the null makes later loading events do nothing.
            dialogState.value?.dismiss()
            dialogState.value = null
        }
    }
    // Keyed on Unit, so the subscriptions start once and are cancelled together with this
    // coroutine scope when the composable leaves.
    LaunchedEffect(Unit) {
        //初始化从通知订阅相关的
        if (viewModel is UiController) {
            //结束页面通知
            viewModel
                .finishEvents
                .onEach {
                    // Any emission ends the hosting Activity, whatever its value.
                    context.tryFinishActivity()
                }
                .launchIn(this)
            //对话框状态通知
            viewModel
                .loadingState
                .onEach {
                    val dialog = dialogState.value

                    if (it) {
                        // The isShowing check skips show when true arrives again while visible; a
                        // null dialog means disposal has already run.
                        if (dialog != null && !dialog.isShowing) {
                            dialogState.value?.show()
                        }
                    } else {
                        dialog?.dismiss()
                    }
                }
                .launchIn(this)
            //对话提示状态
            viewModel
                .tipEvents
                .onEach {
                    //提示
                    android.support.v4.media.a_2.b(
                        it,
                        appContext,
                        it.content.contentWithContext(appContext),
                    )
                }
                .launchIn(this)
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.BottomCenter
    ) {

        // Visible is constant and both fades last 0 ms, so the content appears with no visible
        // transition.
        AnimatedVisibility(
            visible = true,
            exit =
            fadeOut(
                tween(
                    durationMillis = 0,
                    easing = LinearEasing
                )
            ),
            enter = fadeIn(
                tween(
                    durationMillis = 0,
                    easing = LinearEasing
                )
            ),
        ) {

            currentContent(viewModel)

        }

    }

    //弹出的对话框
    if (confirmDialogData != null) {
        // The buttons only emit a ConfirmAction with tryEmit, which does not suspend; if
        // resultFlow is null or cannot take the value, the choice is not delivered.
        ConfirmDialog(
            negative = confirmDialogData.negative,
            positive = confirmDialogData.positive,
            title = confirmDialogData.title,
            content = confirmDialogData.content,
            onCancel = {
                if (viewModel is PagingStateUseCase) {
                    viewModel
                        .resultFlow
                        ?.tryEmit(ConfirmAction.CANCEL)
                }
            },
            onConfirm = {
                if (viewModel is PagingStateUseCase) {
                    viewModel
                        .resultFlow
                        ?.tryEmit(ConfirmAction.CONFIRM)
                }
            }
        )
    }

}
