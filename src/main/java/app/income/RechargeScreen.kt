package app.income

import android.app.Dialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingDialog
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto

@Composable
fun RechargeScaffold() {
    Scaffold(
        topBar = {
            AppBar(
                backgroundColor = MaterialTheme.colors.background,
                title = R.string.res_str_recharge.toStringItemDto(),
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) {
        RechargeScreen()
    }
}

/**
 * The income page in the common page frame ([CommonContentView]: loading, error and retry,
 * loading dialog, tips, confirm dialog) with the page's own frame pieces, over the Activity's
 * [IncomeViewModel]; the loaded page is the raw income body, [IncomeContentLambda].
 */
@Composable
fun RechargeScreen() {
    val context = LocalContext.current
    val vm = viewModel<IncomeViewModel>()
    val dialogState = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }
    CommonContentView(
        vm = vm,
        dialogEffect = PopupDisposableEffect(dialogState),
        collect = { CommonContentViewEffect(vm, context, dialogState) },
        onRetry = OwnerDismissAction(vm),
        onCancel = OwnerCancelAction(vm),
        onConfirm = OwnerConfirmAction(vm),
    ) { loaded ->
        IncomeContentLambda(context).J(this, loaded, currentComposer, 0)
    }
}
