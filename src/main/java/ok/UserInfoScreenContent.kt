package ok

import android.app.Dialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ui.showConfirmDialog
import app.dialog.ui.showErrorView
import app.dialog.ui.showLoading
import app.loading.LoadingDialog
import app.service2.UserService
import app.support.initPageState
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState

/**
 * The wallet page: [Preview] is the page with its app bar, [Content] the body that follows the
 * [UserBalanceViewModel]'s page state (loading, error with retry on tap, the balances).
 */
object UserInfoScreen {

    @Composable
    fun Preview() {
        Scaffold(
            topBar = WalletSingletons.titleComposable,
            backgroundColor = MaterialTheme.colors.background,
            content = WalletSingletons.contentComposable,
        )
    }

    @Composable
    fun Content() {
        val context = LocalContext.current
        val userInfo = ServiceManager.requiredGet(UserService::class.java)
            .userInfoObservableDto
            .collectAsState(initial = null)
        val walletContent = remember(context) { WalletScreen(context = context, userInfo = userInfo) }.content
        val vm = viewModel<UserBalanceViewModel>()
        val viewState = initPageState(vm.pageInitState, PageInitState.INIT_NORMAL)
        val confirmDialog = vm.dialogFlow.collectAsState(initial = null).value
        // One loading dialog per page, dismissed and dropped when the page leaves composition.
        val dialogState = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }
        DisposableEffect(Unit, effect = DialogDisposableEffect(dialogState = dialogState))
        LaunchedEffect(Unit, block = CommonContentCollector(vm, context, dialogState))
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (viewState) {
                ViewState.STATE_INIT, ViewState.STATE_LOADING -> showLoading(Modifier.size(60.dp))
                ViewState.STATE_ERROR -> Box(
                    modifier = Modifier.fillMaxSize().clickable(onClick = DismissDialogAction(vm)),
                    contentAlignment = Alignment.Center,
                ) {
                    showErrorView()
                }
                ViewState.STATE_SUCCESS -> walletContent(vm)
                else -> {}
            }
        }
        if (confirmDialog != null) {
            showConfirmDialog(
                cancelText = confirmDialog.negative,
                confirmText = confirmDialog.positive,
                title = confirmDialog.title,
                content = confirmDialog.content,
                onDismiss = CancelAction(vm),
                onConfirmClick = ConfirmClickAction(vm),
            )
        }
    }

}
