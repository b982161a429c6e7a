/*
 * Renders the signed-in user's "我的" page. A UserInfoViewModel supplies the page state and confirm
 * dialog when it is a BusinessViewModel, and the user info comes as a flow from the UserService
 * found through ServiceManager. The view state picks between a loading spinner, a tap-to-retry
 * error view and the content. The content is WalletScreen, which is drawn only once the user info
 * flow has emitted a non-null value. WalletScreen lays out a profile card, a whitelist switch and
 * titled sections of arrow rows; of these rows, only "正常模式" navigates.
 */
package ok

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState

import app.dialog.ui.ConfirmDialog
import io.clickableNoRipple
import usecase.collectConfirmDialog
import app.service2.UserService
import view.CommonErrorView
import view.CommonLoadingView
import view.collectViewState
import viewmodel.BusinessViewModel

/**
 * Wraps UserInfoView in a Scaffold so the page gets a top app bar and the theme background colour.
 */
@Composable
fun UserInfoPageView() {
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(text = "我的") })
        },
        backgroundColor = MaterialTheme.colors.background,
    ) {
        UserInfoView()
    }
}

@Composable
fun UserInfoView() {
    // The initial value is null, so before the service emits, the success branch draws an empty
    // Box instead of WalletScreen.
    val userInfo by ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto
        .collectAsState(initial = null)
    val context = LocalContext.current
    // The content lambda ignores the view model passed by content(vm). A null userInfo produces no
    // child at all rather than a placeholder.
    val content: @Composable BoxScope.(ViewModel) -> Unit = { _ ->
        userInfo?.let {
            WalletScreen(context = context, userInfo = it)
        }
    }
    // Any later collectViewState, confirm-dialog or collectTip call depends on whether this
    // instance is a BusinessViewModel.
    val vm: ViewModel = viewModel<UserInfoViewModel>()
    // Page state and confirm dialog are only driven by business view models
    val viewState = if (vm is BusinessViewModel) {
        vm.pageInitStateObservableDto.collectViewState(initial = PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // This is non-null only in the BusinessViewModel branch, which is what makes the casts inside
    // the dialog callbacks below hold.
    val confirmDialog: ShowConfirmDialog? = if (vm is BusinessViewModel) {
        vm.collectConfirmDialog()
    } else {
        null
    }
    val localContext = LocalContext.current
    // The remembered holder keeps the composition's Context and is cleared when the composable
    // leaves, so collectTip falls back to localContext if it reads the holder after disposal.
    val contextState = remember { mutableStateOf<Context?>(localContext) }
    DisposableEffect(Unit) {
        onDispose {
            contextState.value = null
        }
    }
    // With the Unit key this coroutine starts once per entry into composition and is cancelled on
    // leave. collectTip therefore runs only for as long as the page is shown.
    LaunchedEffect(Unit) {
        (vm as? BusinessViewModel)?.collectTip(context = contextState.value ?: localContext)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // If the view model is not a BusinessViewModel, viewState is fixed at STATE_SUCCESS, so
        // only the content branch can show. Any ViewState not listed here draws nothing.
        when (viewState) {
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                CommonLoadingView(modifier = Modifier, size = 60)
            }

            // STATE_ERROR can only come from collectViewState, which runs just for a
            // BusinessViewModel, so the cast in the tap handler holds. A tap anywhere on the
            // full-size box asks the view model to retry.
            ViewState.STATE_ERROR -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple {
                            (vm as BusinessViewModel).retry()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    CommonErrorView()
                }
            }

            ViewState.STATE_SUCCESS -> {
                content(vm)
            }

            else -> {}
        }
    }
    // The dialog is composed after the Box, so it is drawn over whichever state view is showing.
    // Both buttons are forwarded to the view model, which then decides whether confirmDialog
    // becomes null.
    if (confirmDialog != null) {
        ConfirmDialog(
            title = confirmDialog.title,
            content = confirmDialog.content,
            negative = confirmDialog.negative,
            positive = confirmDialog.positive,
            onCancel = {
                (vm as BusinessViewModel).confirmDialogNegativeClick()
            },
            onConfirm = {
                (vm as BusinessViewModel).confirmDialogPositiveClick()
            },
        )
    }
}

/**
 * Receives the caller's Context only so that the settings row can start an activity. userInfo is
 * already non-null here.
 */
@Composable
private fun WalletScreen(
    context: Context,
    userInfo: UserInfoResDto,
) {
    BoxScroll(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0x77F0F0F0))
            .padding(top = 12.dp, start = 12.dp, end = 12.dp)
    ) {

        RowCard {
            // The modifier order builds nested rings, with each padding shrinking the area left
            // for the next layer. Starting from 48dp, three 4dp paddings on each side leave 48 −
            // 2×4×3 = 24dp for the drawable itself.
            Image(
                painter = painterResource(id = R.drawable.vip),
                contentDescription = null,
                Modifier
                    .size(48.dp)
                    .border(
                        width = 2.dp,
                        color = Color(0xFFFFD188),
                        shape = RoundedCornerShape(50)
                    )
                    .padding(4.dp)
                    .border(
                        width = 2.dp,
                        color = Color(0xFFFFD188),
                        shape = RoundedCornerShape(50)
                    )
                    .background(shape = RoundedCornerShape(50),color = Color.White)
                    .padding(4.dp)
                    .background(shape = RoundedCornerShape(50),color = Color(0xFFFFD188))

                    .padding(4.dp)

            )
            Gap(right = 12.dp)
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = userInfo.nickName,
                    modifier = Modifier,
                    color = Color(0xFF535353),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Gap(top = 8.dp)
                // The second line is a "普通用户" badge from buildAnnotatedString2, followed by the
                // nickname, " ID: " and getShowId().
                Text(
                    text = buildAnnotatedString2(
                        path = "普通用户",
                        color = Color.White,
                        background = Color(0xFF3C95FE),
                        size = 13.sp,
                        padding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
                        radius = 25.dp
                    ) {
                        append(userInfo.nickName)
                        append(" ID: ")
                        append(userInfo.getShowId())
                    },
                    modifier = Modifier,
                    color = Color(0xFFACACAC),
                    fontSize = 15.sp
                )
            }
        }

        Gap(top = 12.dp)

        // The label text is whiteDefaultTips when isWhiteDefault() is true, and a fixed "未开通白名单"
        // otherwise. That text is then wrapped with a "白条" badge. The same flag also picks the
        // badge colours (blue and white, or grey) and is what the trailing lambda returns, so the
        // label and the lambda always agree.
        SwitchFiled(
            label = userInfo.run {
                if (isWhiteDefault()) {
                    whiteDefaultTips
                } else {
                    "未开通白名单"
                }
            }.run {
                buildAnnotatedString2(
                    path = "白条",
                    color = if (userInfo.isWhiteDefault()) Color.White else Color.Gray,
                    size = 16.sp,
                    background = if (userInfo.isWhiteDefault()) Color(0xFF0C8CF9) else Color(
                        0xFFCCCCCC
                    ),
                    padding = PaddingValues(horizontal = 6.dp, vertical = 3.dp),
                    radius = 5.dp,
                ) {
                    append(" ")
                    // this@run is the label String from the outer run, not the builder receiver,
                    // so the badge is followed by a space and then that text.
                    append(this@run)
                }
            }
        ) {
            userInfo.isWhiteDefault()
        }


        // Each section follows the same order: a SubTitleText header, then Gate(1), then Gate(2)
        // wrapping one RowTitleArrow. New rows should repeat the Gate(1)/Gate(2) pair to match.
        SubTitleText(text = "金豆")
        Gate(1)
        Gate(2) {
            RowTitleArrow(
                title = "金豆管理",
                paddingValues = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
                arrow = painterResource(id = R.drawable.carat_right),
                arrowCoarse = 3,
            ) {

            }
        }


        SubTitleText(text = "设置")
        Gate(1)
        Gate(2) {
            RowTitleArrow(
                title = "动态冻结管理",
                paddingValues = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
                arrow = painterResource(id = R.drawable.carat_right),
                arrowCoarse = 3,
            ) {

            }
        }
        Gate(1)
        Gate(2) {
            RowTitleArrow(
                title = "正常模式",
                paddingValues = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
                arrow = painterResource(id = R.drawable.carat_right),
                arrowCoarse = 3,
            ) {
                // The route string is resolved by CNavigator against the Context passed down from
                // UserInfoView.
                CNavigator.startActivity(context, "page/user/app/SettingsScreen")
            }
        }

        SubTitleText(text = "帮助")
        Gate(1)
        Gate(2) {
            RowTitleArrow(
                title = "协议&规则",
                paddingValues = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
                arrow = painterResource(id = R.drawable.carat_right),
                arrowCoarse = 3,
            ) {

            }
        }
        Gate(1)
        Gate(2) {
            // Unlike the other rows, this one passes no arrow painter or arrowCoarse and relies on
            // RowTitleArrow's defaults.
            RowTitleArrow(
                title = "测试",
                paddingValues = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
            ) { }
        }

        // Leaves 80dp of empty space below the last row at the end of the scrolling content.
        Gap(80.dp)
    }
}
