/*
 * Builds the invite income record page: a scaffold with a top bar and list content taken from
 * lambdas held on ShareInviteSingletons, around a screen that binds InviteViewModel to the shared
 * CommonContentView frame. InviteRecordItem lays out one record row with avatar, name, creation
 * time and reward. The screen keeps one loading dialog in remembered state and passes that same
 * state both to the dismissal effect and to the collector of view model events, so both act on one
 * dialog instance. Retry, cancel and confirm callbacks each wrap the same view model.
 */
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
import app.colors.AppColors
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.dialog.ui.loadImage
import com.xiaojinzi.module.base.usecase.CommonContentView
import format.formatAmount
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import io.circleClip
import dialog.LoadingDialog

@Composable
fun InviteEmptyText() {
    // The top bar is the shared income detail lambda, and the body is the record screen.
    Scaffold(
        topBar = ShareInviteSingletons.incomeDetailLambda,
        backgroundColor = MaterialTheme.colors.background,
    ) {
        InviteRecordScreen()
    }
}

/**
 * A null dto still renders a row, with an empty name, an empty time and a reward of "+0".
 */
@Composable
fun InviteRecordItem(
    modifier: Modifier = Modifier,
    dto: ShareInviteRecordResDto?,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        loadImage(
            data = dto?.user?.userIconUrl,
            modifier = Modifier.size(55.dp).circleClip()
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The weight of 1f gives this column all the width left over, which pushes the reward text
        // to the row's right end.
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
                    color = colorTextPrimary,
                    fontSize = 16.sp,
                )
            )
            Text(
                text = dto?.created_at.let {
                    if (it == null) {
                        ""
                    } else {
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
                    color = colorTextSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                )
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // With a null dto the Int 0 is concatenated to give "+0". Otherwise the text is "+"
        // followed by whatever formatAmount returns for the reward.
        Text(
            text = "+" + (if (dto == null) 0 else formatAmount(dto.reward)),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                color = AppColors.primary,
                fontSize = 16.sp,
            )
        )
    }
}

/**
 * The income records in the common page frame of [InviteViewModel], as a paged list.
 */
@Composable
fun InviteRecordScreen() {
    val context = LocalContext.current
    // viewModel returns the instance scoped to the nearest ViewModelStoreOwner, so recompositions
    // reuse the same InviteViewModel.
    val vm = viewModel<InviteViewModel>()
    // remember keeps one LoadingDialog, built with this composition's context, across
    // recompositions. The nullable type lets the effect or collector clear it.
    val dialogState = remember { mutableStateOf<LoadingDialog?>(LoadingDialog(context)) }
    // The collect lambda builds a ViewModelCollector on each call and runs it against the receiver
    // that CommonContentView supplies.
    CommonContentView(
        vm = vm,
        dialogEffect = DismissDialogEffect(dialogState),
        collect = { ViewModelCollector(vm, context, dialogState).collect(this) },
        onRetry = RefreshAction(vm),
        onCancel = CancelAction(vm),
        onConfirm = ConfirmClickAction(vm),
        content = ShareInviteSingletons.contentViewLambda,
    )
}
