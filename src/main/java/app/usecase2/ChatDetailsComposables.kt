package app.usecase2

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import app.service2.UserService
import app.dialog.ui.ConfirmDialog
import usecase.PagingStateUseCase
import app.service.ServiceHelper

@Composable
fun ChatDetails() {
    Scaffold(
        topBar = ChatDetailsScaffoldSlots.topBarLambda,
        content = ChatDetailsScaffoldSlots.bodyLambda,
    )
}

@Composable
fun ChatDetailsScaffold() {
    val context = LocalContext.current
    // userInfo is null until the user service first emits, so the content has to render with a
    // null user.
    val userInfo by ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.collectAsState(initial = null)
    // Shown once the page state is STATE_SUCCESS
    val content: @Composable BoxScope.(ChatDetailsViewModel) -> Unit = { vm ->
        ChatDetailsContent(vm = vm, context = context, userInfo = userInfo)
    }
    val vm: ChatDetailsViewModel = viewModel()
    // Only a view model that implements PagingStateUseCase gets page states and a confirm dialog.
    // Otherwise the content is shown straight away as STATE_SUCCESS.
    val usecase = vm as? PagingStateUseCase
    val initState = if (usecase != null)
        collectViewState(usecase.pageInitState, PageInitState.INIT_NORMAL)
    else ViewState.STATE_SUCCESS
    val confirmDialog: ShowConfirmDialog? = if (usecase != null)
        ServiceHelper.dialogFor(usecase)
    else null
    val pageContext = LocalContext.current
    // Remembered, so one Toast instance survives recomposition and is the one cancelled on
    // dispose.
    val tipToast = remember { mutableStateOf(Toast.makeText(pageContext, "", Toast.LENGTH_SHORT)) }
    // Cancels the current tip when this leaves composition, so it does not outlive the page.
    DisposableEffect(Unit) { onDispose { tipToast.value.cancel() } }
    // Keyed on Unit, so showTips starts once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { showTips(vm, pageContext, tipToast) }
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        when (initState) {
            // INIT and LOADING both show the spinner until the use case reports a result.
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> PageLoadingSpinner(Modifier, 60)
            ViewState.STATE_ERROR -> {
                // Tapping anywhere on the error area retries
                Box(
                    modifier = Modifier.fillMaxSize().clickable { vm.retry() },
                    contentAlignment = Alignment.Center,
                ) {
                    PageErrorRetryButton()
                }
            }
            ViewState.STATE_SUCCESS -> content(vm)
            else -> Unit
        }
    }
    // Drawn only while the use case supplies a dialog. Both buttons hand the choice back to the
    // view model.
    confirmDialog?.let { dialog ->
        ConfirmDialog(
            summaryHint = dialog.title,
            confirmHint = dialog.content,
            cancelLabel = dialog.negative,
            confirmLabel = dialog.positive,
            onCancelGesture = { vm.dismissDialog() },
            onConfirmGesture = { vm.confirmDialog() },
        )
    }
}
