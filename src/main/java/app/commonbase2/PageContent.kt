package app.commonbase2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.bean.StringItemDto
import app.dialog.ui.ConfirmDialog
import app.extension.localNameOrdinal
import app.support.confirmDialogState
import app.theme.ColorText
import app.theme.ColorTextSecondary
import app.ui.noRippleClickable
import app.usecase2.CallActions
import app.usecase2.PageErrorView
import app.usecase2.collectViewState
import usecase.PagingStateUseCase

/**
 * The Int overload is a percentage: corners are rounded by 1% of the shape's smaller side, e.g.
 * 2dp on a 200dp-tall box.
 */
internal val defaultPadding = RoundedCornerShape(1)

@Composable
fun ThemedScaffold() {
    Scaffold(backgroundColor = MaterialTheme.colors.background, content = EditDataSingletons.editDataLambda,
        topBar = EditDataSingletons.actionLambda)
}
@Composable
fun ListItem(dto: StringItemDto, left: StringItemDto?, right: StringItemDto?, multiLine: Boolean, onAction : (() -> Unit)? = null) {
    // Keyed on onAction so the click lambda is rebuilt only when the action changes. With a null
    // onAction the row still takes clicks, but they do nothing.
    val onClick = remember(onAction) { { onAction?.invoke(); Unit } }
    val eitherMod = Modifier.clickable(onClick = onClick)
        .padding(start = 12.dp, top = 20.dp)
    Row(modifier = eitherMod, verticalAlignment = Alignment.CenterVertically) {
        // Weights 1f and 2f split the row so the name gets one third of the width and the value
        // area two thirds.
        Text(text = dto.localNameOrdinal(), modifier = Modifier.weight(1f).wrapContentHeight(), textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body2.copy(color = ColorText, fontSize = 16.sp))
        Row(modifier = Modifier.weight(2f), verticalAlignment = Alignment.CenterVertically) {
            left?.let{Text(text = it.localNameOrdinal(), modifier = Modifier.weight(1f).wrapContentHeight(), textAlign = TextAlign.Start,
                style = MaterialTheme.typography.subtitle2.copy(color = ColorTextSecondary)) }
            // Right is drawn only when left is null, so at most one value shows and left wins when
            // both are given.
            right?.let{if (left == null) Text(text = it.localNameOrdinal(), modifier = Modifier.weight(1f).wrapContentHeight(), textAlign = TextAlign.Start,
                style = MaterialTheme.typography.subtitle2.copy(color = ColorText)) }
            // The arrow is drawn only for multi-line items.
            if (multiLine) {
                Image(painter = painterResource(id = R.drawable.res_arrow_right1), contentDescription = null,
                    modifier = Modifier.size(14.dp))
            }
        }
    }
}
@Composable
fun PageWithState() {
    val context = LocalContext.current
    val content: @Composable BoxScope.(AuditionPresenter) -> Unit = { ThemedScaffold() }
    val viewModel : AuditionPresenter = viewModel()
    // A view model that is not a PagingStateUseCase is always treated as loaded, so it never shows
    // the loading or error page and never gets a dialog.
    val viewState = when (viewModel) {
        is PagingStateUseCase -> collectViewState(viewModel.userGifts, PageInitState.INIT_NORMAL)
        else -> ViewState.STATE_SUCCESS
    }
    val dialog : ShowConfirmDialog? = when (viewModel) {
        is PagingStateUseCase -> confirmDialogState(viewModel, null)
        else -> null
    }
    val contextHolder = remember { mutableStateOf<Context?>(context) }
    // Clears the held Context when this leaves composition, so the holder keeps no reference after
    // that.
    DisposableEffect(Unit) { onDispose { contextHolder.value = null } }
    LaunchedEffect(Unit) { contextHolder.value = context }
    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
        when (viewState) {
            // The spinner shows both before the first load starts and while a load is running.
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> CallActions.loading(Modifier, 60)
            ViewState.STATE_ERROR -> {
                // Tapping anywhere on the error page retries
                Box(modifier = Modifier.fillMaxSize().noRippleClickable { (viewModel as? PagingStateUseCase)?.retry() },
                    contentAlignment = Alignment.Center) {
                    PageErrorView()
                }
            }
            ViewState.STATE_SUCCESS -> {
                content(viewModel)
            }
            else -> { }
        }
    }
    // Drawn after the Box, so the dialog sits above the page content.
    dialog?.let { confirmDialog ->
        ConfirmDialog.showConfirmDialog(confirmDialog.negative, confirmDialog.positive, confirmDialog.title,
            confirmDialog.content, { (viewModel as? PagingStateUseCase)?.onDialogNegative() },
            { (viewModel as? PagingStateUseCase)?.onDialogPositive() })
    }
}
