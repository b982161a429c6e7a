package app.usecase4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.lib.res.pay.WithdrawalRecordItemResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.hh.emo.R
import color.AmountColor
import color.FailedColor
import color.InitColor
import color.RefusedColor
import color.SucceedColor
import color.TextPrimaryColor
import color.TextSecondaryColor
import date.formatDateTime
import app.dialog.ui.ConfirmDialog
import state.collectConfirmDialog
import usecase.CommonDialogUseCase
import util.CollectionUtils
import view.ErrorView
import view.LoadingView
import view.collectAsViewState

@Preview
@Composable
internal fun Preview() {
    Scaffold(
        topBar = WithdrawalRecordComposables.titleBarContent,
        backgroundColor = MaterialTheme.colors.surface,
        content = WithdrawalRecordComposables.pageContent,
    )
}

@Composable
fun WithdrawalRecordItem(
    modifier: Modifier = Modifier,
    dto: WithdrawalRecordItemResDto?,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.res_str_desc79),
                style = MaterialTheme.typography.body1.copy(color = TextPrimaryColor),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(id = R.string.res_str_placeholder28, dto?.orderNo ?: ""),
                style = MaterialTheme.typography.body2.copy(color = TextPrimaryColor),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = dto?.time?.let { time ->
                    formatDateTime(time)
                } ?: "",
                style = MaterialTheme.typography.body2.copy(color = TextSecondaryColor),
                textAlign = TextAlign.Center,
            )
        }

        // The weighted spacer takes the remaining width and pushes the amount column to the end of
        // the row.
        Spacer(modifier = Modifier.weight(weight = 1f, fill = true))

        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = "-" + (if (dto == null) "---" else CollectionUtils.formatAmount(dto.amount)),
                style = MaterialTheme.typography.body1.copy(color = AmountColor, fontSize = 16.sp),
                textAlign = TextAlign.Center,
            )

            // Only the four known states get a label; a null or unknown state shows empty text,
            // colored like "refused".
            Text(
                text = when (dto?.state) {
                    "succeed" -> {
                        stringResource(id = R.string.res_str_desc81)
                    }

                    "failed" -> {
                        stringResource(id = R.string.res_str_desc80)
                    }

                    "init" -> {
                        stringResource(id = R.string.res_str_tip56)
                    }

                    "refused" -> {
                        stringResource(id = R.string.res_str_desc71)
                    }

                    else -> {
                        ""
                    }
                },
                style = MaterialTheme.typography.body2.copy(
                    color = when (dto?.state) {
                        "succeed" -> SucceedColor
                        "failed" -> FailedColor
                        "init" -> InitColor
                        "refused" -> RefusedColor
                        else -> RefusedColor
                    }
                ),
                textAlign = TextAlign.Center,
            )
        }

    }
}

@Composable
fun WithdrawalRecordPage() {
    val context = LocalContext.current
    val viewModel: WithdrawalRecordViewModel = viewModel()
    // Only a CommonDialogUseCase exposes page init state; any other view model is treated as
    // loaded straight away, with no loading or error screen.
    val state = if (viewModel is CommonDialogUseCase) {
        viewModel.pageInitState.collectAsViewState(
            initValue = PageInitState.INIT_NORMAL
        )
    } else {
        ViewState.STATE_SUCCESS
    }
    // Same check as above: without CommonDialogUseCase a confirm dialog is never shown.
    val commonDialg: ShowConfirmDialog? = if (viewModel is CommonDialogUseCase) {
        collectConfirmDialog(viewModel)
    } else {
        null
    }
    val contextState = remember { mutableStateOf<Context?>(context) }
    // Clears the remembered context when the page leaves composition, so this state holder stops
    // referencing it.
    DisposableEffect(Unit) {
        onDispose {
            contextState.value = null
        }
    }
    // Keyed on Unit, so initData runs once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // While the page is composed this passes the remembered context; the captured context is
        // only used once the dispose hook below has cleared it.
        viewModel.initData(context = contextState.value ?: context)
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        when (state) {
            // INIT and LOADING both show the spinner, so no content renders before the first load
            // completes.
            ViewState.STATE_INIT,
            ViewState.STATE_LOADING -> {
                LoadingView(Modifier, 60)
            }

            ViewState.STATE_ERROR -> {
                // The whole error area is clickable, so tapping anywhere on it retries.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { viewModel.retry() },
                    contentAlignment = Alignment.Center,
                ) {
                    ErrorView()
                }
            }

            ViewState.STATE_SUCCESS -> {
                WithdrawalRecordComposables.headerContent(this, viewModel)
            }
        }
    }
    // Shown on top of whichever state the Box displays; dismiss and confirm are both handed back
    // to the view model.
    if (commonDialg != null) {
        ConfirmDialog(
            negative = commonDialg.negative,
            positive = commonDialg.positive,
            title = commonDialg.title,
            content = commonDialg.content,
            onDismiss = { viewModel.dismissDialog() },
            onConfirm = { viewModel.confirm() },
        )
    }

}
