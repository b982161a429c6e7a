/*
 * Builds the feedback-record page: UserInfoPage puts a shared app bar over ScreenLambda, which
 * draws UserInfoScreen. That screen gathers the user-info flow, a CommonBaseUseCase view model and
 * a loading dialog held in state, then hands them to CommonContentView through effect and action
 * objects; the loaded content is drawn by UserContentLambda.
 */
package app.ui.common2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingDialog
import app.dialog.ui.AppBar
import com.xiaojinzi.support.ktx.toStringItemDto
import app.service2.UserService
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * The lint warning is silenced because ScreenLambda ignores the padding that Scaffold passes in.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun UserInfoPage() {
    Scaffold(
        topBar = HistoryComposables.historyRecordComposable,
        content = ScreenLambda,
    )
}

/**
 * 反馈记录页面的内容
 */
@Composable
fun UserInfoScreen() {
    // Starts as null until the user service flow emits, so each header row must cope with a
    // missing user.
    val userInfoState = ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto
        .collectAsState(initial = null)
    val context = LocalContext.current
    val vm = viewModel<CommonBaseUseCase>()
    // Remembered so one dialog and its state survive recomposition; both the dismiss effect and
    // the collect effect read and change this same state.
    val loadingDialogState = remember { mutableStateOf<Any?>(LoadingDialog(context)) }
    CommonContentView(
        vm = vm,
        dialogEffect = DismissDialogEffect(loadingDialogState),
        collect = { CommonContentViewEffect(this, vm, context, loadingDialogState)() },
        onRetry = DismissOnBackAction(vm),
        onCancel = CancelUseCaseAction(vm),
        onConfirm = ConfirmUseCaseAction(vm),
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
    ) { loaded ->
        UserContentLambda(vm = loaded, userInfoState = userInfoState)
    }
}
