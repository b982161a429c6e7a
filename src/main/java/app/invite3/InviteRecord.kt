package app.invite3

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.lib.res.user.ShareInviteRecordResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.bean.StringItemDto
import dialog.RequestDismissDialogCompose
import image.EmoCoilImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import modifier.circleClip
import modifier.clickableNoRipple
import theme.RecordTimeColor
import theme.RewardColor
import theme.UserNameColor
import usecase.PagingStateUseCase
import util.toRewardText
import widget.ErrorWidget
import widget.InitProgressCircleWidget
import widget.collectViewState

@Composable
fun InviteEmptyText() {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = "邀请记录")
                }
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) {
        // The scaffold only adds the app bar and background; loading and state handling live in
        // InviteRecordScreen.
        InviteRecordScreen()
    }
}

@Composable
fun InviteRecordItem(
    modifier: Modifier = Modifier,
    dto: ShareInviteRecordResDto?,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        EmoCoilImage(
            model = dto?.user?.userIconUrl,
            modifier = Modifier.size(55.dp).circleClip()
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .wrapContentHeight()
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = dto?.user?.userName ?: "",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    color = UserNameColor,
                    fontSize = 16.sp,
                )
            )
            Text(
                text = dto?.created_at.let {
                    if (it == null) {
                        ""
                    } else {
                        // created_at is read as epoch milliseconds and formatted in the device's
                        // default locale and time zone. A new formatter is built on each
                        // recomposition.
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm",
                            Locale.getDefault(),
                        ).format(
                            Date(it)
                        )
                    }
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    color = RecordTimeColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                )
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // A missing record still renders as "+0" so the row keeps its shape.
        Text(
            text = "+" + (if (dto == null) 0 else dto.reward.toRewardText()),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                color = RewardColor,
                fontSize = 16.sp,
            )
        )
    }
}

@Composable
fun InviteRecordScreen() {
    // Fails fast: viewModel() needs an owner, and without one the screen cannot keep its model.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel = viewModel<InviteViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    // Without the use case the content is shown straight away
    val viewState: ViewState = if (viewModel is PagingStateUseCase) {
        viewModel.pageInitState.collectViewState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // A dialog can only come from a PagingStateUseCase model, so a non-null dialog means the casts
    // in the button callbacks below always succeed.
    val dialog: ShowConfirmDialog? = if (viewModel is PagingStateUseCase) {
        viewModel.confirmDialogFlow.collectAsState(initial = null).value
    } else {
        null
    }
    val context = LocalContext.current
    // Holds the composition's context so it can be dropped once this screen leaves composition.
    // The first load falls back to the current context if the holder is already null.
    val contextState = remember { mutableStateOf<Context?>(context) }
    DisposableEffect(Unit) {
        onDispose {
            contextState.value = null
        }
    }
    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadData(isRefresh = true, context = contextState.value ?: context)
    }
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        when (viewState) {
            // Both the initial and the loading state show the same spinner.
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                InitProgressCircleWidget(Modifier, 60)
            }
            ViewState.STATE_ERROR -> {
                // Clicking anywhere on the error view retries loading
                Box(
                    modifier = Modifier.fillMaxSize().clickableNoRipple {
                        // Retry is always a full refresh, which restarts paging from the first
                        // page.
                        viewModel.loadData(isRefresh = true)
                    },
                    contentAlignment = Alignment.Center
                ) {
                    ErrorWidget()
                }
            }
            ViewState.STATE_SUCCESS -> {
                // Reaching the end of the list requests the next page instead of a refresh.
                PagingRecyclerVerticalList(
                    modifier = Modifier.fillMaxSize(),
                    list = viewModel.dataList,
                    onEndScroll = {
                        viewModel.loadData(isRefresh = false)
                    }
                ) { _, data ->
                    InviteRecordItem(
                        dto = data
                    )
                }
            }
        }
    }
    if (dialog != null) {
        val title: StringItemDto = dialog.title
        val content: StringItemDto = dialog.content
        // Negative and positive are passed in that order, matching the order of the two click
        // callbacks.
        RequestDismissDialogCompose(
            dialog.negative,
            dialog.positive,
            title,
            content,
            { (viewModel as PagingStateUseCase).confirmDialogNegativeClick() },
            { (viewModel as PagingStateUseCase).confirmDialogPositiveClick() },
        )
    }
}
