/*
 * Shows a report screen inside a Scaffold whose top bar is the report buttons, and draws
 * single-choice rows with a check image or a ring. ConfirmScreen gets a ReportViewModel and, only
 * when that view model implements PagingStateUseCase, derives a page state and an optional dialog
 * request from it. Any other view model is shown straight as success with no dialog. The state
 * picks a loading view, an error view that retries on tap, or the content list. A confirm dialog
 * sits over the content, and its two buttons push ConfirmAction values into the view model's
 * resultFlow.
 */
package app.common.ui2

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.bean.StringItemDto
import usecase.PagingStateUseCase
import androidx.compose.runtime.collectAsState
import app.dialog.ui.showConfirmDialog
import app.dialog.ui.showErrorView
import app.dialog.ui.showLoading
import app.support.initPageState
import usecase.ConfirmAction
import app.service.ContentSetter
import app.theme.ItemTextColor
import app.theme.RingColor

/**
 * 带标题栏的页面骨架，内容为 [ConfirmScreen]
 */
@Composable
fun ThemedSurface(
) {
    // The Scaffold puts ReportComposables.reportButtons in the top bar and fills the page with the
    // theme's primary color.
    Scaffold(
        topBar = {
            ReportComposables.reportButtons()
        },
        backgroundColor = MaterialTheme.colors.primary,
    ) {
        ConfirmScreen()
    }
}

/**
 * Lays out one row: the resolved text on the left and a 15dp indicator on the right.
 */
@Composable
fun ItemContent(
    modifier: Modifier = Modifier,
    dto: StringItemDto,
    selected: Boolean,
) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text = ContentSetter.resolveString(dto),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = ItemTextColor),
        )

        // The weighted spacer takes all the width the text leaves over, and the fixed 20dp spacer
        // after it keeps at least that gap even when the text is long.
        Spacer(modifier = Modifier.weight(1f, fill = true))

        Spacer(modifier = Modifier.width(20.dp))

        // When not selected, the ring is a 15dp RingColor circle with a 2dp inset, and a DarkGray
        // circle 15 - 2*2 = 11dp wide is drawn inside it, so only a 2dp band of RingColor shows.
        if (selected) {
            Image(
                painter = painterResource(id = R.drawable.res_ok1),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp),
            )
        } else {
            // 未选中时显示一个圆环
            Box(
                modifier = Modifier
                    .size(15.dp)
                    .clip(CircleShape)
                    .background(RingColor)
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(Color.DarkGray)
            )
        }

    }

}

@Composable
fun ConfirmScreen() {

    val context = LocalContext.current
    // 真正成功的内容界面
    val contentView: @Composable BoxScope.(ReportViewModel) -> Unit = { vm ->
        ContentList(viewModel = vm, context = context)
    }

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same object.
    val viewModel: ReportViewModel = viewModel()

    // 界面状态
    val state = if (viewModel is PagingStateUseCase) {
        // The page state starts from INIT_NORMAL, and without PagingStateUseCase the branch below
        // always goes straight to success.
        initPageState(viewModel.pageInitState, PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // 如果对话框需要弹出，这个是会有值的，其他情况为 null
    val showConfirmDialog: ShowConfirmDialog? = if (viewModel is PagingStateUseCase) {
        // Reads null until dialogFlow emits, and the latest emitted value decides whether the
        // dialog below is drawn.
        viewModel.dialogFlow.collectAsState(initial = null).value
    } else {
        null
    }

    // 错误时候弹出的 toast
    val toastContext = LocalContext.current
    // remember keeps one Toast across recompositions, created with empty text, and showErrorTips
    // receives this holder.
    val toastState = remember {
        mutableStateOf(Toast.makeText(toastContext, "", Toast.LENGTH_SHORT))
    }
    DisposableEffect(Unit) {
        onDispose {
            // Cancels the toast the holder has at that moment, so a toast shown for an error does
            // not outlive the screen.
            toastState.value.cancel()
        }
    }
    // The Unit key starts showErrorTips once when the screen enters composition, and the coroutine
    // is cancelled when it leaves.
    LaunchedEffect(Unit) {
        showErrorTips(viewModel, toastContext, toastState)
    }

    // 任意界面都需要显示
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // The else branch draws nothing for any other ViewState value.
        when (state) {
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                // 正在加载中
                showLoading(Modifier.size(60.dp))
            }
            ViewState.STATE_ERROR -> {
                // 出错界面显示
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            // Tapping anywhere on the full-size error area calls retryInit.
                            viewModel.retryInit()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    showErrorView()
                }
            }
            ViewState.STATE_SUCCESS -> {
                // 真正成功的内容界面
                contentView(viewModel)
            }
            else -> {}
        }
    }

    // 是否需要显示对话框
    showConfirmDialog?.apply { // 需要显示对话框的时候，这里不为空，否则为空，为空则不会显示对话框
        // The dialog stays drawn while the collected value is non-null, and its texts come from
        // the ShowConfirmDialog receiver.
        showConfirmDialog(
            title = title,
            content = content,
            confirmText = positive,
            cancelText = negative,
            onConfirmClick = {
                // 对话框点击确定
                viewModel.resultFlow.tryEmit(ConfirmAction.CONFIRM)
            },
            onDismiss = {
                // 对话框点击取消
                viewModel.resultFlow.tryEmit(ConfirmAction.CANCEL)
            }
        )
    }

}
