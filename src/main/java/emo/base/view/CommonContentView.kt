package emo.base.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.view.CommonErrorView
import app.base.view.CommonLoading
import app.base.view.collectViewState
import app.dialog.ui.CommonLoadingState
import app.dialog.ui.showConfirmDialog
import app.emo.compose.Divider
import app.emo.compose.EmoStateCard
import app.modifier.commonClickable
import app.mvvm.UiController
import app.mvvm.showTip
import app.service2.UserService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.showToast
import kotlinx.coroutines.launch
import usecase.CommonPagingViewUseCase
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import usecase.confirmDialogOf

@Composable
fun CommonContentView() {
    val context = LocalContext.current

    // Null until the user service emits, so card ownership checks below see no user at first.
    val userInfo = ServiceManager
        .requiredGet(UserService::class.java)
        .userInfoObservableDto
        .collectAsState(null)

    val followViewModel: FollowStateViewModel = viewModel()

    // Only a PagingStateUseCase view model drives the page state; any other view model always
    // shows the list directly, with no loading or error screen.
    val state = if (followViewModel is PagingStateUseCase) {
        followViewModel.pageInitState.collectViewState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }

    val dialogVo: ShowConfirmDialog? = if (followViewModel is PagingStateUseCase) {
        followViewModel.confirmDialogOf()
    } else null

    // One loading dialog is created per composition and reused by the loading collector and the
    // dispose handler below.
    val uiControllerInit = remember {
        mutableStateOf(
            CommonLoadingState.createLoadingDialog(
                context
            )
        )
    }

    // Dismiss the loading dialog when this view leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            uiControllerInit.value?.dismiss()
        }
    }

    // Keyed on Unit, so these collectors start once when the view enters the composition and are
    // cancelled when it leaves, not on every recomposition.
    LaunchedEffect(key1 = Unit, block = {
        if (followViewModel is UiController) {
            // Each stream runs in its own child coroutine because collect never returns while its
            // flow stays open.
            launch {
                followViewModel.finishEvents.collect {
                    context.showToast()
                }
            }
            launch {
                followViewModel.loadingState.collect { isLoading ->
                    if (isLoading) {
                        // Repeated true emissions must not call show again on a dialog that is
                        // already visible; a null dialog is skipped.
                        if (uiControllerInit.value?.isShowing == false) {
                            uiControllerInit.value?.show()
                        }
                    } else {
                        uiControllerInit.value?.dismiss()
                    }
                }
            }
            launch {
                followViewModel.tipEvents.collect { tip ->
                    tip.showTip()
                }
            }
        }
    })

    Box(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
    ) {
        when (state) {
            /**
             * 正在初始化, 或者加载中
             */
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                CommonLoading(Modifier, 60)
            }

            /**
             * 初始化失败
             */
            ViewState.STATE_ERROR -> {
                // Tapping anywhere on the error area retries initialisation, but only for a
                // PagingStateUseCase view model.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .commonClickable {
                            (followViewModel as? PagingStateUseCase)?.retryInit()
                        }
                ) {
                    CommonErrorView()
                }
            }

            ViewState.STATE_SUCCESS -> {
                CommonPagingViewUseCase(
                    vm = followViewModel,
                    content = { index, obj ->
                        if (obj == null) return@CommonPagingViewUseCase
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()) {
                            // The divider goes between items, never above the first one.
                            if (index > 0) {
                                Divider()
                            }
                            // The user's own cards hide the menu and the time.
                            val isSelf = userInfo.value?.userId == obj.userId
                            EmoStateCard(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = 12.dp, vertical = 12.dp),
                                state = obj,
                                userInfo = userInfo.value,
                                isShowMenu = !isSelf,
                                isShowTime = !isSelf,
                                menuViewModel = followViewModel,
                                onSubscribe = {
                                    followViewModel.delegate.toggleFollow(context, it.userId, it.isSubscribed)
                                }
                            )
                        }
                    }
                )
            }
        }
    }

    // The dialog is composed again on every recomposition while the view model reports one; the
    // choice goes back through resultFlow as CONFIRM or CANCEL.
    if (dialogVo != null) {
        showConfirmDialog(
            title = dialogVo.title,
            content = dialogVo.content,
            positive = dialogVo.positive,
            negative = dialogVo.negative,
            onConfirm = {
                (followViewModel as? PagingStateUseCase)?.resultFlow?.value = ConfirmAction.CONFIRM
            },
            onCancel = {
                (followViewModel as? PagingStateUseCase)?.resultFlow?.value = ConfirmAction.CANCEL
            },
        )
    }

}
