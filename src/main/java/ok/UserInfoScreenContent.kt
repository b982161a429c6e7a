package ok

import android.app.Dialog
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingDialog
import app.service2.UserService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView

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
        // One loading dialog per page, dismissed and dropped when the page leaves composition.
        val dialogState = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }
        // The common page frame with this page's pieces; the wallet body is a Column's content.
        CommonContentView(
            vm = vm,
            dialogEffect = DialogDisposableEffect(dialogState = dialogState),
            collect = CommonContentCollector(vm, context, dialogState),
            onRetry = DismissDialogAction(vm),
            onCancel = CancelAction(vm),
            onConfirm = ConfirmClickAction(vm),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) { walletContent(vm) }
        }
    }

}
