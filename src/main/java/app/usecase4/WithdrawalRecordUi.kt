/*
 * Shows withdrawal records in Compose. WithdrawalRecordItem lays out one record: a fixed label,
 * order number and time on the left, and the amount and state on the right. A null record falls
 * back to placeholder text. WithdrawalRecordPage gets a WithdrawalRecordViewModel and passes it to
 * CommonContentView along with this page's effect, event and action handlers. The content lambda
 * hands rendering to WithdrawalRecordComposables. The preview builds a Scaffold from the same
 * WithdrawalRecordComposables pieces, without a view model.
 */
package app.usecase4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.lib.res.pay.WithdrawalRecordItemResDto
import com.xiaojinzi.module.base.usecase.CommonContentView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.LocalContext
import com.hh.emo.R
import app.util2.formatDateTime
import colors.AmountColor
import colors.FailedColor
import colors.InitColor
import colors.RefusedColor
import colors.SucceedColor
import colors.TextPrimaryColor
import colors.TextSecondaryColor
import format.formatAmount

@Preview
@Composable
internal fun Preview() {
    Scaffold(
        topBar = WithdrawalRecordComposables.topBarTitleContent,
        backgroundColor = MaterialTheme.colors.surface,
        content = WithdrawalRecordComposables.bottomBarActionContent,
    )
}

/**
 * A null dto still renders a full row: an empty order number and time, the amount as "----" (the
 * fixed minus plus "---"), and an empty state label coloured RefusedColor.
 */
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
            // A missing order number is passed to the format resource as an empty string, so the
            // label text still shows.
            Text(
                text = stringResource(id = R.string.res_str_placeholder28, dto?.orderNo ?: ""),
                style = MaterialTheme.typography.body2.copy(color = TextPrimaryColor),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(3.dp))
            // formatDateTime runs only when time is present; a null dto or null time leaves the
            // line empty.
            Text(
                text = dto?.time?.let { time ->
                    time.formatDateTime()
                } ?: "",
                style = MaterialTheme.typography.body2.copy(color = TextSecondaryColor),
                textAlign = TextAlign.Center,
            )
        }

        // Inside the Row, this weighted spacer takes all leftover width, so the amount column sits
        // against the end edge whatever the text lengths.
        Spacer(modifier = Modifier.weight(weight = 1f, fill = true))

        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.End,
        ) {
            // A minus sign is always added in front of the formatted amount; formatAmount is
            // called only when dto is non-null.
            Text(
                text = "-" + (if (dto == null) "---" else formatAmount(dto.amount)),
                style = MaterialTheme.typography.body1.copy(color = AmountColor, fontSize = 16.sp),
                textAlign = TextAlign.Center,
            )

            // The state is matched against four exact lowercase strings, each with its own label
            // and colour. Any other value, or null, gives an empty label, and the colour branch
            // below then falls back to RefusedColor.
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
    // The common page frame: loading, error with retry and the view model's dialogs; once loaded,
    // the paged records.
    val context = LocalContext.current
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so recomposition
    // reuses the same view model and does not create a new one.
    val recordViewModel: WithdrawalRecordViewModel = viewModel()
    // Run with this page's pieces: the loading dialog's disposer, the event collector, the retry
    // on the error view and the confirm dialog's answers.
    CommonContentView(
        vm = recordViewModel,
        dialogEffect = { DisposeEffectLambda(it) },
        events = { CommonContentEffect(recordViewModel, context, it) },
        onRetry = DismissAction(recordViewModel),
        onCancel = CancelAction(recordViewModel),
        onConfirm = ConfirmAction(recordViewModel),
    ) { viewModel ->
        WithdrawalRecordComposables.emptyStateContent(this, viewModel)
    }
}
