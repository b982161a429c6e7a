/*
 * Shows the withdrawal page inside CommonContentView, which hosts the view model, its dialog
 * disposer and the collection of its UI events into one shared dialog state. Inside the content, a
 * LaunchedEffect copies the view model's account and count flows into local states, which are
 * handed to WithdrawalContent for reading and writing. Balance and pop info are collected as
 * Compose state. The balance fills the gradient header, and a non-null pop info shows the confirm
 * dialog on every composition until the view model's flow gives null again.
 */
package app.withdrawal2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.colorGradientEnd
import app.colors.colorGradientStart
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.AppDialog
import app.dialog.ui.AppBar
import app.loading.LoadingDialog
import com.xiaojinzi.module.base.usecase.collectUiEvents
import app.dialog.ui.showConfirmDialog
import com.hh.emo.R
import com.hh.emo.lib.res.pay.WithdrawalAccountResDto
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto
import format.formatAmount
import io.clickableItem

/**
 * The withdrawal page: a gradient header (arched at the bottom by [CircleDrawer]) with the title
 * bar, the records link and the withdrawable balance; below it the form ([WithdrawalContent]).
 * While the view model holds pop info, a dialog asks to confirm the money and the fee.
 */
@Composable
internal fun WithdrawalScreen() {
    val context = LocalContext.current
    val pageVm = viewModel<WithdrawalViewModel>()
    // Starts as a LoadingDialog built on this context and is remembered across recompositions. The
    // same state object goes to both the disposer and the UI event collector, so both work on one
    // dialog slot.
    val dialogState = remember { mutableStateOf<AppDialog?>(LoadingDialog(context)) }
    CommonContentView(
        vm = pageVm,
        dialogEffect = { WithdrawalDialogDisposer(dialogState) },
        collect = { collectUiEvents(pageVm, context, dialogState) },
        contentAlignment = Alignment.TopCenter,
    ) { vm ->
        val keyboard = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // Null until countFlow first emits; WithdrawalContent receives it as its selected index.
        val count = remember { mutableStateOf<Int?>(null) }
        val account = remember { mutableStateOf<WithdrawalAccountResDto?>(null) }
        // Keyed on vm, so the collectors are cancelled and started again only when a different
        // view model instance arrives.
        LaunchedEffect(vm) {
            // Runs first with the effect's own coroutine scope, the focus manager and the keyboard
            // controller, before either flow is collected.
            PayPageInitEffect(this, vm, focusManager, keyboard)
            // Launched as a child coroutine because collect suspends until the flow ends.
            // Collected inline, the countFlow collection on the next line would never start.
            launch { vm.accountFlow.collect { account.value = it } }
            vm.countFlow.collect { count.value = it }
        }
        // Null until balanceFlow first emits; the balance text below then shows formatAmount(0f).
        val balance = vm.balanceFlow.collectAsState(initial = null).value
        // Drives the confirm dialog at the end of the content; null means no dialog is shown.
        val popInfo = vm.popInfoFlow.collectAsState(initial = null).value
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.surface)
                .verticalScroll(rememberScrollState())
        ) {
            // The gradient is painted in the GenericShape(CircleDrawer) outline. statusBarsPadding
            // comes after background in the modifier chain, so the gradient also fills the area
            // under the status bar while the title bar sits below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.horizontalGradient(listOf(colorGradientStart, colorGradientEnd)),
                        GenericShape(CircleDrawer)
                    )
                    .statusBarsPadding()
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    AppBar(
                        backgroundColor = Color.Transparent,
                        titleColor = Color.White,
                        iconColor = Color.White,
                        title = toStringItemDto(R.string.res_str_withdrawal),
                    )
                    // Placed on the end side of the same Box as the app bar, so it overlays the
                    // title row at its vertical centre. Tapping it runs OpenRecordAction(context).
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 14.dp)
                            .clickableItem(onClick = OpenRecordAction(context))
                    ) {
                        WithdrawalDialogs.recordsDialog()
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.res_str_withdrawable_balance),
                    style = MaterialTheme.typography.body2.copy(color = Color.White),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Shows 0 until a balance arrives. A loaded balance of 12.5f is shown as
                // formatAmount(12.5f).
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = formatAmount(balance ?: 0f),
                    style = MaterialTheme.typography.h4.copy(color = Color.White, fontSize = 32.sp),
                )
                Spacer(modifier = Modifier.height(40.dp))
            }
            WithdrawalContent(
                selectedIndex = count,
                viewModel = vm,
                context = context,
                accountState = account,
                controller = keyboard,
            )
        }
        // Shown again on each recomposition while popInfo is non-null. Dismissing runs
        // ClearValueAction(vm), and confirming runs ClearCacheAction(vm, context).
        if (popInfo != null) {
            // The rate is multiplied by 100 for the text; for example, a rate of 0.05 is passed as
            // formatAmount(5.0). The formatted string is wrapped in a StringItemDto because the
            // dialog takes that type.
            showConfirmDialog(
                title = toStringItemDto(R.string.res_str_withdrawal_confirm),
                content = stringResource(
                    R.string.res_str_withdrawal_pop_info,
                    formatAmount(popInfo.amount),
                    formatAmount(popInfo.serviceCost),
                    formatAmount(popInfo.rate * 100),
                ).let { com.xiaojinzi.support.bean.StringItemDto(str = it) },
                onDismiss = ClearValueAction(vm),
                onConfirmClick = ClearCacheAction(vm, context),
            )
        }
    }
}
