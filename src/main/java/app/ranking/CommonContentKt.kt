package app.ranking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import dialog.LoadingDialog
import image.UrlImage
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.rankNumberColor
import theme.userNameColor
import uievent.UiEventSource
import usecase.CommonUseCase
import usecase.ConfirmDialogResult
import viewstate.ErrorView
import viewstate.LoadingView
import viewstate.rememberViewState
import app.dialog.ui.ConfirmDialog

@Composable
fun commonContentView() {
    val context = LocalContext.current

    // viewModel() returns the same instance across recompositions while the owning
    // ViewModelStoreOwner lives.
    val viewModel: RankingViewModel = viewModel()

    // 获取页面状态
    val pageState = if (viewModel is CommonUseCase) {
        rememberViewState(viewModel.viewStateFlow, PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }

    // 弹窗相关
    val confirmDialog: ShowConfirmDialog? = if (viewModel is CommonUseCase) {
        viewModel.confirmDialogFlow.collectAsState(initial = null).value
    } else {
        null
    }

    // 加载框, 离开页面时关闭
    val loadingDialogState = remember {
        // Created once per composition with this page's context; shown and hidden only through
        // loadingFlow.
        mutableStateOf<LoadingDialog?>(LoadingDialog(context))
    }

    // Unit key means the disposer is registered once and runs when this composable leaves
    // composition.
    DisposableEffect(Unit) {
        DialogDisposer(loadingDialogState)
    }

    // 订阅关闭页面、加载框和提示事件
    LaunchedEffect(Unit) {
        // Collectors are launched in the effect scope, so all three are cancelled together when
        // the page leaves composition.
        if (viewModel is UiEventSource) {
            viewModel.finishEventFlow
                .onEach { ToastEffect(context = context) }
                .launchIn(this)
            viewModel.loadingFlow
                .onEach { DialogVisibilityEffect(loadingDialogState, it) }
                .launchIn(this)
            viewModel.tipFlow
                .onEach { TipEffect(it) }
                .launchIn(this)
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        when (pageState) {
            // INIT and LOADING both show the spinner; 60 is passed to LoadingView unchanged.
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                LoadingView(Modifier, 60)
            }
            ViewState.STATE_ERROR -> {
                // Only a CommonUseCase can retry; tapping anywhere on the error area triggers it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            (viewModel as? CommonUseCase)?.retry()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    ErrorView()
                }
            }
            ViewState.STATE_SUCCESS -> {
                // Collected only in success state; until the first emission the page shows tab 0,
                // empty podium slots and an empty list.
                val tabIndex = viewModel.tabIndex.collectAsState(initial = 0)
                val first = viewModel.firstFlow.collectAsState(initial = null)
                val second = viewModel.secondFlow.collectAsState(initial = null)
                val third = viewModel.thirdFlow.collectAsState(initial = null)
                val list = viewModel.listFlow.collectAsState(initial = emptyList())
                SwipeRefresh(
                    state = rememberSwipeRefreshState(
                        viewModel.delegate.isRefreshingFlow.collectAsState(initial = false).value
                    ),
                    onRefresh = RefreshAction(viewModel)
                ) {
                    RankingContent(tabIndex, viewModel, first, context, second, third, list)
                }
            }
            else -> {}
        }
    }

    // Shown while confirmDialogFlow holds a non-null request; each button reports its result to
    // the view model.
    if (confirmDialog != null) {
        ConfirmDialog(
            text = confirmDialog.title,
            message = confirmDialog.content,
            positiveText = confirmDialog.positive,
            negativeText = confirmDialog.negative,
            onDismiss = {
                // 弹窗关闭时调用
                (viewModel as? CommonUseCase)?.confirmDialogResultEvent?.tryEmit(ConfirmDialogResult.CANCEL)
            },
            onPositiveClick = {
                // 弹窗点击确认
                (viewModel as? CommonUseCase)?.confirmDialogResultEvent?.tryEmit(ConfirmDialogResult.CONFIRM)
            }
        )
    }
}

@Composable
fun rankingItem(modifier: Modifier = Modifier, rankingVo: RankingVo, rank: Int) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 排位
        Text(
            text = rank.toString(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2.copy(color = rankNumberColor),
        )


        Spacer(
            modifier = Modifier.width(11.dp)
        )

        // 头像
        UrlImage(
            model = rankingVo.userInfo.userIconUrl,
            modifier = Modifier.size(45.dp).clip(CircleShape)
        )

        Spacer(
            modifier = Modifier.width(10.dp)
        )

        // 用户名
        Text(
            text = rankingVo.userInfo.userName ?: "",
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(color = userNameColor),
        )
    }
}
