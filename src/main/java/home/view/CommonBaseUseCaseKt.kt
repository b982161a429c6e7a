/*
 * Builds the shared home screen shell. CommonContentView obtains the HomeViewModel and turns its
 * page-init state into a view state. On success it draws the content lambda from
 * CommonContentLambda. On error it shows a view that retries when tapped, and otherwise it shows a
 * loading view. When the view model implements UiEventUseCase, one launched effect collects its
 * finish, loading and tip flows to close the activity, show or hide a LoadingDialog, and show
 * toasts. When it implements PageStateUseCase, a pending confirm dialog is collected and its
 * buttons emit CANCEL or CONFIRM back into the view model. TabContentView and HomeItemView draw
 * one tab's item list and send item clicks to the same view model.
 */
package home.view

import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.hh.emo.lib.res.main.HomeItemDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.resolveText
import com.xiaojinzi.support.ktx.tryFinishActivity
import dialog.LoadingDialog
import event.UiEventUseCase
import image.ImageDefault
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import refresh.RefreshState
import state.collectShowConfirmDialog
import theme.accentGradientEnd
import theme.accentGradientStart
import theme.primaryGradientEnd
import theme.primaryGradientStart
import theme.secondaryGradientEnd
import theme.secondaryGradientStart
import user.invite.clickableWithoutRipple
import usecase.ConfirmDialogResult
import usecase.PageStateUseCase
import app.service2.UserService
import viewstate.PageErrorView
import viewstate.PageLoadingView
import viewstate.collectAsViewState
import app.dialog.ui.ConfirmDialog

/**
 * Black at 20% alpha, a translucent overlay color.
 */
val dimColor = Color(0xFF000000).copy(alpha = 0.2f)

/**
 * With no start or end given, linearGradient runs from the top-left corner to the bottom-right
 * corner of the drawn area.
 */
val primaryGradient = Brush.linearGradient(
    listOf(
        primaryGradientStart,
        primaryGradientEnd,
    )
)

val secondaryGradient = Brush.linearGradient(
    listOf(
        secondaryGradientStart,
        secondaryGradientEnd,
    )
)

val accentGradient =
    Brush.linearGradient(listOf(accentGradientStart, accentGradientEnd))

/**
 * 背景图片, 加载不到时使用默认图片
 */
val backgroundDrawable: Drawable = ContextCompat.getDrawable(
    appContext(),
    R.drawable.emo_res_bg9
) ?: ImageDefault.fallbackImage

/**
 * 中间的内容视图
 */
@Composable
fun CommonContentView() {
    rememberCoroutineScope()
    // The context is used by the content lambda, the loading dialog and the finish handler.
    val context = LocalContext.current
    // The user service comes from ServiceManager, and the state stays null until its flow first
    // emits.
    val userInfoState = ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto
        .collectAsState(initial = null)
    val modifier = Modifier
        .fillMaxSize()
        .background(color = MaterialTheme.colors.background)
    // The content lambda is built on every composition but invoked only in the success branch.
    val content = CommonContentLambda(context = context, userInfoState = userInfoState)
    // viewModel() returns one instance per ViewModelStoreOwner, so TabContentView, called under
    // the same owner, gets this same HomeViewModel.
    val vm: HomeViewModel = viewModel()
    // A view model that is not a PageStateUseCase skips the loading and error states and shows
    // content at once; INIT_NORMAL is only the value used before the flow emits.
    val viewState = if (vm is PageStateUseCase) {
        vm.pageInitStateObservableDto.collectAsViewState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // A null value means no confirm dialog is drawn.
    val dialogInfo: ShowConfirmDialog? = if (vm is PageStateUseCase) {
        collectShowConfirmDialog(vm, null)
    } else {
        null
    }
    // The LoadingDialog is created once and remembered, so the same window is shown and dismissed
    // across recompositions.
    val dialog = remember {
        mutableStateOf<LoadingDialog?>(LoadingDialog(context))
    }
    // The dialog is dismissed when this composable leaves composition, so its window does not
    // outlive the screen.
    DisposableEffect(Unit) {
        onDispose {
            dialog.value?.dismiss()
        }
    }
    // Keyed on Unit, the collectors start once, and launchIn(this) cancels them with the effect.
    LaunchedEffect(Unit) {
        if (vm is UiEventUseCase) {
            vm.finishEventObservableDto
                .onEach {
                    // Each finish event closes the hosting activity.
                    context.tryFinishActivity()
                }
                .launchIn(this)
            // 根据加载状态显示或者关闭加载弹窗
            vm.loadingObservableDto
                .onEach { isShow ->
                    if (isShow) {
                        // The isShowing check stops a repeated true from showing the dialog again;
                        // true followed by true shows it once.
                        if (dialog.value?.isShowing == false) {
                            dialog.value?.show()
                        }
                    } else {
                        dialog.value?.dismiss()
                    }
                }
                .launchIn(this)
            // Tip text is resolved against the application context and shown as a short toast.
            vm.tipObservableDto
                .onEach { tip ->
                    Toast.makeText(
                        appContext(),
                        resolveText(tip.content, appContext()),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                .launchIn(this)
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        when (viewState) {
            ViewState.STATE_SUCCESS -> {
                content(vm)
            }

            // The whole area is tappable on error, and a tap asks the view model to rerun its
            // initialization.
            ViewState.STATE_ERROR -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableWithoutRipple {
                            (vm as? PageStateUseCase)?.retryInit()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    PageErrorView()
                }
            }

            // Both INIT and LOADING show the same loading view.
            ViewState.STATE_LOADING, ViewState.STATE_INIT -> {
                PageLoadingView(Modifier, 60)
            }

            else -> Unit
        }
    }
    // The dialog is drawn after the Box, so it sits over the page; the first callback emits CANCEL
    // and the second emits CONFIRM.
    dialogInfo?.let {
        ConfirmDialog(
            it.negative,
            it.positive,
            it.title,
            it.content,
            {
                (vm as? PageStateUseCase)?.confirmDialogResultEvent?.tryEmit(ConfirmDialogResult.CANCEL)
            },
            {
                (vm as? PageStateUseCase)?.confirmDialogResultEvent?.tryEmit(ConfirmDialogResult.CONFIRM)
            },
        )
    }
}

/**
 * 首页各tap 页的数据视图
 */
@Composable
fun HomeItemView(
    dto: HomeItemDto,
    onClick: () -> Unit,
) {
    // The whole row is clickable, and clip = false lets children draw outside the row's bounds.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .graphicsLayer(clip = false)
            .clickable {
                onClick()
            },
    ) {
        UserStatusContent(this, {}, dto)(currentComposer, 0)
    }
}

/**
 * tab 页的内容视图
 */
@Composable
fun TabContentView(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    list: List<HomeItemDto> = emptyList(),
    refreshState: RefreshState? = null,
) {
    val context = LocalContext.current
    // This is the same view model instance as in CommonContentView, so item clicks go to the
    // screen's view model.
    val vm: HomeViewModel = viewModel()
    Column(
        modifier = modifier,
    ) {
        // Leaves a 12 dp gap above the list.
        Spacer(modifier = Modifier.height(12.dp))
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            // CommonContentLambda passes no listState, so each pager page remembers its own scroll
            // position.
            LazyColumn(state = listState) {
                // Items are laid out by position, and an empty list draws nothing.
                items(list) { item ->
                    HomeItemView(dto = item) {
                        vm.onItemClick(context, item)
                    }
                }
            }
        }
    }

}

/**
 * 指示器图片
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    // The required width and height override the incoming constraints. tabIndicatorOffset widens
    // the slot to the tab's width, but the image stays 18 by 8 dp and is centered in that slot.
    Image(
        painter = painterResource(R.drawable.res_indicator1),
        contentDescription = null,
        modifier = modifier
            .width(18.dp)
            .requiredWidthIn(min = 18.dp, max = 18.dp)
            .height(8.dp)
            .requiredHeightIn(min = 8.dp, max = 8.dp)
    )
}
