package app.follow3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.notSupportError
import app.chat.follow.FollowViewModel
import app.friends.fans.FansViewModel
import usecase.PagingStateUseCase
import app.dialog.ui.ConfirmDialog
import app.follow.FollowRelation
import app.compose.confirmDialog
import app.page.ErrorView
import app.page.LoadingView
import app.page.pagingViewState
import app.modifier.circleClip
import app.modifier.clickableNoRipple
import app.widget.LineDivider
import app.widget.NetImage
import app.theme.ColorBorder
import app.theme.ColorTextPrimary
import app.theme.ColorTextSecondary
import kotlinx.coroutines.launch

@Composable
fun FriendsPage() {
    val context = LocalContext.current
    val content: @Composable BoxScope.(FansViewModel) -> Unit = { vm ->
        FansListPageContent(context = context, viewModel = vm)
    }
    val viewModel: FansViewModel = viewModel()
    var pageState = ViewState.STATE_SUCCESS
    var confirmDialog: ShowConfirmDialog? = null
    // pageState stays STATE_SUCCESS and confirmDialog stays null unless the view model is a
    // PagingStateUseCase, so the casts in the error box and dialog callbacks below are only
    // reached for one.
    if (viewModel is PagingStateUseCase) {
        pageState = viewModel.pageStateFlow.pagingViewState(PageInitState.INIT_NORMAL)
        confirmDialog = viewModel.confirmDialog()
    }
    val contextHolder = LocalContext.current
    // Holds the page's context until it leaves composition
    val contextState = remember { mutableStateOf<Context?>(contextHolder) }
    // Clears the held context when the page leaves composition, so the remembered state stops
    // referencing it.
    DisposableEffect(Unit) {
        onDispose { contextState.value = null }
    }
    // Keyed on Unit, this binds the context once each time the page enters composition, falling
    // back to the current context if the held one was cleared.
    LaunchedEffect(Unit) {
        if (viewModel is PagingStateUseCase) {
            viewModel.bindContext(contextState.value ?: contextHolder)
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        when (pageState) {
            // Init and loading both show the spinner; ViewState values not listed here render
            // nothing.
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> LoadingView(Modifier, 60)
            ViewState.STATE_ERROR -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickableNoRipple { (viewModel as PagingStateUseCase).retry() },
                contentAlignment = Alignment.Center,
            ) {
                ErrorView()
            }
            ViewState.STATE_SUCCESS -> content(viewModel)
            else -> {}
        }
    }

    confirmDialog?.let {
        ConfirmDialog(
            negative = it.negative,
            positive = it.positive,
            title = it.title,
            content = it.content,
            onNegativeClick = { (viewModel as PagingStateUseCase).onDialogCancel() },
            onPositiveClick = { (viewModel as PagingStateUseCase).onDialogConfirm() }
        )
    }
}

@Composable
fun FollowListPage() {
    val context = LocalContext.current
    val content: @Composable BoxScope.(FollowViewModel) -> Unit = { vm ->
        FollowListContent(context = context, viewModel = vm)
    }
    val viewModel: FollowViewModel = viewModel()
    var pageState = ViewState.STATE_SUCCESS
    var confirmDialog: ShowConfirmDialog? = null
    // Same rule as in FriendsPage: without PagingStateUseCase the page always shows as loaded and
    // no dialog appears.
    if (viewModel is PagingStateUseCase) {
        pageState = viewModel.pageStateFlow.pagingViewState(PageInitState.INIT_NORMAL)
        confirmDialog = viewModel.confirmDialog()
    }
    val contextHolder = LocalContext.current
    // Holds the page's context until it leaves composition
    val contextState = remember { mutableStateOf<Context?>(contextHolder) }
    DisposableEffect(Unit) {
        onDispose { contextState.value = null }
    }
    // Binds once per entry into composition, using the current context if the held one was
    // cleared.
    LaunchedEffect(Unit) {
        if (viewModel is PagingStateUseCase) {
            viewModel.bindContext(contextState.value ?: contextHolder)
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        when (pageState) {
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> LoadingView(Modifier, 60)
            ViewState.STATE_ERROR -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickableNoRipple { (viewModel as PagingStateUseCase).retry() },
                contentAlignment = Alignment.Center,
            ) {
                ErrorView()
            }
            ViewState.STATE_SUCCESS -> content(viewModel)
            else -> {}
        }
    }

    confirmDialog?.let {
        ConfirmDialog(
            negative = it.negative,
            positive = it.positive,
            title = it.title,
            content = it.content,
            onNegativeClick = { (viewModel as PagingStateUseCase).onDialogCancel() },
            onPositiveClick = { (viewModel as PagingStateUseCase).onDialogConfirm() }
        )
    }
}

@Composable
fun FansListPage() {
    Scaffold(
        topBar = { FollowTopBar() },
        backgroundColor = Color.Transparent,
    ) {
        FollowTabsPage()
    }
}

@Composable
fun FollowOrFansItem(
    modifier: Modifier = Modifier,
    index: Int,
    vo: FollowOrFansVo?,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NetImage(
            modifier = Modifier.size(55.dp).circleClip(),
            url = vo?.userIcon,
        )
        Spacer(modifier = Modifier.width(10.dp))

        // A null vo still renders the row, with an empty name.
        val userName = vo?.userName ?: ""
        Text(
            text = userName,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = ColorTextPrimary, fontSize = 16.sp),
        )
        // Taking all remaining width pushes the relation button to the row's end.
        Spacer(modifier = Modifier.weight(1f, true))

        // These relations show an outlined button, all others a filled one
        when (vo?.relationType) {
            // Matching one of these constants proves relationType is non-null, so the non-null
            // assertions below cannot throw.
            FollowRelation.FRIENDS, FollowRelation.FOLLOWED -> {
                // The click handler sits before widthIn and padding, so the tap area covers the
                // whole bordered box, at least 85 dp wide.
                Text(
                    text = stringResource(id = vo!!.relationType!!.textRes),
                    modifier = Modifier
                        .border(width = 1.dp, color = ColorBorder, shape = RoundedCornerShape(2.dp))
                        .clickableNoRipple { onClick() }
                        .widthIn(min = 85.dp)
                        .padding(vertical = 5.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = ColorTextPrimary),
                )
            }
            else -> {
                // A null vo or null relationType falls through to here and shows the
                // unknown-relation text in the filled style.
                val typeText = vo?.relationType?.textRes ?: R.string.res_str_unknow
                // clip comes before background so the fill is drawn inside the rounded corners.
                Text(
                    text = stringResource(id = typeText),
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.dp))
                        .background(MaterialTheme.colors.primary)
                        .clickableNoRipple { onClick() }
                        .widthIn(min = 85.dp)
                        .padding(vertical = 5.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onPrimary),
                )
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun FollowTabsPage() {
    val viewModel: FollowTabsViewModel = viewModel()
    Column(modifier = Modifier.fillMaxSize()) {
        val scope = rememberCoroutineScope()
        val pagerState = rememberPagerState()

        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            (0..1).forEach { index ->
                val selected = pagerState.currentPage == index
                val titleText = when (index) {
                    0 -> R.string.res_str_attention
                    1 -> R.string.res_str_fans
                    else -> notSupportError()
                }
                Text(
                    text = stringResource(id = titleText),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .clickableNoRipple {
                            // animateScrollToPage suspends, so it runs in the composition's scope;
                            // the pager's currentPage then drives which tab is selected.
                            scope.launch { pagerState.animateScrollToPage(index) }
                        }
                        .padding(vertical = 15.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle2.copy(
                        color = if (selected) MaterialTheme.colors.primary else ColorTextSecondary
                    ),
                )
            }
        }

        LineDivider()

        // Page 0 is the follow list and every other page the fans list, matching tab titles 0 and
        // 1 above.
        HorizontalPager(
            count = 2,
            modifier = Modifier.fillMaxSize(),
            state = pagerState,
        ) { page ->
            when (page) {
                0 -> FollowListPage()
                else -> FriendsPage()
            }
        }
    }
}
