package gift.screen

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserGiftItemDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import common.ErrorView
import common.LoadingView
import common.collectConfirmDialog
import common.collectViewState
import dialog.showConfirmDialog
import io.clickableNoRipple
import palette.labelTextColor
import theme.captionStyle
import usecase.CommonUseCase
import widget.GridView

@Composable
fun GiftTopBar() = Scaffold(
    topBar = GiftItemComposables.titleBarContent,
    backgroundColor = MaterialTheme.colors.l(),
    content = GiftItemComposables.scaffoldContent,
)

@Composable
fun GiftRecordList(list: List<UserGiftItemDto>) {
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Spacer(modifier = Modifier.height(15.dp))
        Row(
            modifier = Modifier.wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(id = R.string.res_str_total_count_of_gift1),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.captionStyle.copy(color = labelTextColor),
            )
            Text(
                text = stringResource(
                    id = R.string.res_str_placeholder32,
                    // Sum of all gift counts, 0 for an empty list
                    list.map { it.count }.reduceOrNull { acc, count -> acc + count } ?: 0
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.captionStyle.copy(color = MaterialTheme.colors.h()),
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
        GridView(
            Modifier.padding(horizontal = 12.dp),
            list,
            4,
            16,
            4,
            content = GiftItemComposables.gridItemContent,
        )
    }
}

@Composable
fun GiftRecordScreen(
    paddingValues: PaddingValues = PaddingValues(),
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val content: @Composable BoxScope.(GiftViewModel) -> Unit = { vm ->
        GiftItemComposables.list(vm, scope)
    }
    val viewModel: GiftViewModel = viewModel()
    // A view model that is not a CommonUseCase has no page state, so it is drawn as loaded right
    // away and never shows loading or error.
    val pageState: ViewState = if (viewModel is CommonUseCase) {
        collectViewState(viewModel.pageStateObservable, PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    val dialog: ShowConfirmDialog? = if (viewModel is CommonUseCase) {
        collectConfirmDialog(viewModel, null)
    } else {
        null
    }
    // Holds the last shown toast so it can be cancelled later.
    val toastState = remember { mutableStateOf<Toast?>(null) }
    // Cancel any toast still on screen when this screen leaves composition, so a tip does not
    // outlive the page.
    DisposableEffect(Unit) {
        onDispose { toastState.value?.cancel() }
    }
    // Keyed on Unit, so tips are collected once while the screen stays composed. A view model that
    // is not a CommonUseCase never shows a tip.
    LaunchedEffect(Unit) {
        (viewModel as? CommonUseCase)?.tipObservable?.collect { tip ->
            toastState.value?.cancel()
            toastState.value = Toast.makeText(context, tip, Toast.LENGTH_SHORT).apply { show() }
        }
    }
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        when (pageState) {
            ViewState.STATE_SUCCESS -> content(viewModel)
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> LoadingView(Modifier, 60)
            // Tapping anywhere on the full-screen error view asks the view model to retry.
            ViewState.STATE_ERROR -> Box(
                modifier = Modifier.fillMaxSize().clickableNoRipple {
                    (viewModel as? CommonUseCase)?.retry()
                },
                contentAlignment = Alignment.Center,
            ) {
                ErrorView()
            }
            else -> {}
        }
    }
    dialog?.apply {
        showConfirmDialog(
            negative = negative,
            positive = positive,
            title = title,
            content = content,
            onNegativeClick = { (viewModel as CommonUseCase).confirmDialogNegative() },
            onPositiveClick = { (viewModel as CommonUseCase).confirmDialogPositive() },
        )
    }
}
