package app.lock

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.hh.emo.lib.res.user.VisitorItemResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import common.ErrorView
import common.LoadingView
import common.toViewState
import app.dialog.ui.ConfirmDialog
import ext.circleClip
import ext.clickableItem
import image.NetworkImage
import theme.BorderColor
import theme.SecondaryTextColor
import theme.UserNameColor
import time.calculateAge
import usecase.PagingStateUseCase
import kotlin.math.abs

// 访客条目右侧的描述文案, 按访客文本的 hash 选取
val descriptionIds = listOf(
    R.string.res_str_desc93,
    R.string.res_str_desc94,
    R.string.res_str_desc95,
    R.string.res_str_desc96,
)

/**
 * 带标题栏的访客页面
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun VisitorItemPreview() {
    // The scaffold's content padding is ignored, so the screen may sit under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(title = {})
        },
        backgroundColor = MaterialTheme.colors.l(),
    ) {
        VisitorScreen()
    }
}

/**
 * 访客条目Compose
 */
@Composable
fun VisitorItem(
    modifier: Modifier = Modifier,
    isSelf: Boolean,
    dto: VisitorItemResDto?,
) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // A real user wins over an obscured one. If both are null, no avatar is drawn but the
        // spacer still is.
        if (dto?.user != null) {
            NetworkImage(
                modifier = Modifier
                    .size(55.dp)
                    .circleClip()
                    .clickable { },
                url = dto.user?.userIconUrl,
            )
        } else if (dto?.obscure != null) {
            // An obscured visitor's avatar gets a blur suffix added to its URL and is not
            // clickable. A null avatar stays null.
            NetworkImage(
                modifier = Modifier
                    .size(55.dp)
                    .circleClip(),
                url = dto.obscure?.avatar
                    ?.let { "$it?imageMogr2/blur/50x10000" },
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
        ) {

            // The blurred name width is not remembered, so it is picked again in 100..160 dp on
            // every recomposition.
            if (dto?.user != null) {
                Text(
                    text = dto.user?.userName ?: "",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.i.copy(
                        color = UserNameColor,
                        fontSize = 16.sp,
                    ),
                )
            } else if (dto?.obscure != null) {
                // 模糊用户用随机宽度的模糊图代替昵称
                Image(
                    painter = painterResource(id = R.drawable.emo_res_text_blur1),
                    contentDescription = null,
                    modifier = Modifier
                        .width((100..160).random().dp)
                        .height(22.dp),
                    contentScale = ContentScale.g,
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            // Age comes from the user's birthday, else the obscured birthday, and shows "---" when
            // neither exists.
            Text(
                text = stringResource(
                    R.string.res_str_placeholder29,
                    (dto?.user?.userBirthdayForMillisecond ?: dto?.obscure?.birthday)
                        ?.let { calculateAge(it).toString() }
                        ?: "---",
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.i.copy(
                    color = SecondaryTextColor,
                    fontSize = 14.sp,
                ),
            )
            Text(
                text = dto?.text ?: "",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.i.copy(
                    color = SecondaryTextColor,
                    fontSize = 14.sp,
                ),
            )

        }

        // The remainder is taken before abs, so it lies in -3..3 and abs maps it to a valid index
        // 0..3 (for example, hash -7 gives -7 % 4 = -3, so index 3). Null text hashes the same as
        // empty text, so it always gets the same description. Clicks are disabled when isSelf.
        Text(
            text = stringResource(
                descriptionIds[abs((dto?.text ?: "").hashCode() % descriptionIds.size)]
            ),
            modifier = Modifier
                .clickableItem(enabled = !isSelf) { }
                .border(1.dp, BorderColor, CircleShape)
                .padding(horizontal = 13.dp, vertical = 6.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.i.copy(
                color = MaterialTheme.colors.h(),
            ),
        )

    }

}

/**
 * 访客Compose
 */
@Composable
fun VisitorScreen() {

    val context = LocalContext.current
    val viewModel: VisitorViewModel = viewModel()

    // A view model without paging state skips loading and error and renders content at once.
    val viewState = if (viewModel is PagingStateUseCase) {
        viewModel.pageInitState.toViewState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    val dialog: ShowConfirmDialog? = if (viewModel is PagingStateUseCase) {
        viewModel.confirmDialogFlow.collectAsState(initial = null).value
    } else {
        null
    }

    // The context starts as the current one and is cleared to null when this composable leaves
    // composition, so later readers must handle null.
    val contextState = remember { mutableStateOf<Context?>(context) }
    DisposableEffect(Unit) {
        onDispose { contextState.value = null }
    }
    LaunchedEffect(Unit) {
        contextState.value = context
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // Any other state draws nothing.
        when (viewState) {
            ViewState.STATE_INIT,
            ViewState.STATE_LOADING -> {
                LoadingView(Modifier, 60.dp)
            }
            ViewState.STATE_ERROR -> {
                // The cast holds because STATE_ERROR only arises when viewModel is a
                // PagingStateUseCase; otherwise viewState is fixed at STATE_SUCCESS.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableItem { (viewModel as PagingStateUseCase).retry() },
                    contentAlignment = Alignment.Center,
                ) {
                    ErrorView()
                }
            }
            ViewState.STATE_SUCCESS -> {
                LockScreenContent(viewModel = viewModel)
            }
            else -> {}
        }
    }

    dialog?.let {
        // dialog is non-null only for a PagingStateUseCase, so these casts hold. It is drawn after
        // the Box so it sits above the page.
        ConfirmDialog(
            title = it.title,
            content = it.content,
            negative = it.negative,
            positive = it.positive,
            onNegativeClick = { (viewModel as PagingStateUseCase).onConfirmDialogNegative() },
            onPositiveClick = { (viewModel as PagingStateUseCase).onConfirmDialogPositive() },
        )
    }

}
