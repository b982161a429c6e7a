package app.cyratra.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.hh.emo.lib.res.user.CyraTraListItemResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.ResourceUtils
import com.xiaojinzi.support.ktx.ToastUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dialog.ui.EmptyAction
import usecase.PagingStateUseCase
import app.mvvm.BaseViewModel
import app.dialog.ui.ConfirmDialog
import base.confirmDialog
import base.createLoadingDialogState
import user.invite.collectViewState
import user.invite.ErrorView
import user.invite.LoadingView
import image.CoilImage
import ext.circleClip
import ext.clickableNoRipple
import util.elapsedDaysSince
import theme.colorAccent
import theme.colorTextPrimary
import theme.colorTextSecondary

@Composable
fun CyraTraListItem(
    modifier: Modifier = Modifier,
    vm: CyraTraListViewModel,
    item: CyraTraListItemResDto
) {
    val localContext = LocalContext.current

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 用户头像
        CoilImage(
            modifier = Modifier.size(55.dp).circleClip(),
            model = item.userIconUrl
        )

        Spacer(modifier = Modifier.width(12.dp))

        Column(
            modifier = Modifier.weight(1f).wrapContentHeight()
        ) {
            Text(
                text = "ID: ${item.userId}",
                textAlign = TextAlign.Start,
                style = TextStyle(color = colorTextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            )
            Text(
                text = stringResource(R.string.res_str_placeholder47, item.userBirthday?.elapsedDaysSince() ?: ""),
                textAlign = TextAlign.Start,
                style = TextStyle(color = colorTextSecondary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            )
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = stringResource(R.string.res_str_placeholder48, item.userLocation ?: ""),
                textAlign = TextAlign.Start,
                style = TextStyle(color = colorTextSecondary, fontSize = 12.sp, fontWeight = FontWeight.Normal)
            )
        }

        Text(
            text = stringResource(R.string.res_str_rob_order),
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(percent = 2))
                .clickable {
                    // The clip comes before clickable so the ripple stays inside the rounded
                    // corners, and clickable comes before padding so the padded area is part of
                    // the touch target.
                    vm.cyraTraService.cyraTra(localContext, item.id)
                }
                .background(colorAccent)
                .padding(horizontal = 28.dp, vertical = 4.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
        )
    }
}

@Composable
fun CommonContentView() {

    val context = LocalContext.current
    val vm = viewModel<CyraTraListViewModel>()

    // A view model without paging support is treated as already loaded, so the list renders at
    // once with no spinner or error view.
    val pageInitState: ViewState = if(vm is PagingStateUseCase) {
        vm.getPageInitState().collectViewState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }

    val confirmDialog = if(vm is PagingStateUseCase) {
        vm.confirmDialog()
    } else {
        null
    }

    // The remembered state keeps one loading dialog across recompositions. The dispose step below
    // dismisses it when this screen leaves composition, so it does not outlive the screen.
    val loadingRef = remember { createLoadingDialogState(context) }

    DisposableEffect(key1 = Unit, effect = {
        onDispose {
            loadingRef.value?.dismiss()
        }
    })

    // The Unit key runs this once per entry into composition. Each launchIn(this) collector is
    // cancelled with the effect when the screen leaves.
    LaunchedEffect(key1 = Unit) {
        // A view model that is not a BaseViewModel gets no toasts and no loading dialog.
        if (vm !is BaseViewModel) {
            return@LaunchedEffect
        }
        vm.finishEvents
            .onEach {
                ToastUtils.showToast(context)
            }
            .launchIn(this)
        vm.loadingState
            .onEach { visible ->
                if (visible) {
                    // The dialog is shown only if it exists and is hidden. A null dialog makes
                    // this false, so nothing happens and show is never called twice.
                    if (loadingRef.value?.isShowing == false) {
                        loadingRef.value?.show()
                    }
                } else {
                    loadingRef.value?.dismiss()
                }
            }
            .launchIn(this)
        vm.tipEvents
            .onEach { tipBean ->
                ToastUtils.showToast(
                    tipBean = tipBean,
                    title = ResourceUtils.getString(),
                    message = ResourceUtils.getString(tipBean.content, ResourceUtils.getString())
                )
            }
            .launchIn(this)
    }

    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // INIT and LOADING both show the same spinner. Any other state renders nothing.
        when (pageInitState) {
            ViewState.STATE_INIT -> {
                LoadingView(Modifier, 60)
            }
            ViewState.STATE_LOADING -> {
                LoadingView(Modifier, 60)
            }
            ViewState.STATE_SUCCESS -> {
                CyraTraListItemsContent(vm = vm)
            }
            ViewState.STATE_ERROR -> {
                // 点击重试
                Box(
                    modifier = Modifier.fillMaxSize().clickableNoRipple {
                        (vm as? PagingStateUseCase)?.retryInit()
                    },
                    contentAlignment = Alignment.Center
                ) {
                    ErrorView()
                }
            }
            else -> {}
        }
    }

    // The dialog is on screen only while the view model exposes a non-null dialog. It is always
    // null for non-paging view models.
    confirmDialog?.let { dialog ->
        ConfirmDialog(
            negativeText = dialog.negative,
            positiveText = dialog.positive,
            title = dialog.title,
            content = dialog.content,
            onNegative = {
                if (vm is PagingStateUseCase) {
                    // tryEmit does not suspend, so it can run from a click callback. If the result
                    // event is null, no result is sent.
                    vm.confirmDialogResultEvent()?.tryEmit(EmptyAction.CANCEL)
                }
            },
            onPositive = {
                if (vm is PagingStateUseCase) {
                    vm.confirmDialogResultEvent()?.tryEmit(EmptyAction.CONFIRM)
                }
            },
        )
    }

}
