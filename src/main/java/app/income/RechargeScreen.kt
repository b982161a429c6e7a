package app.income

import android.app.Dialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.bindState
import app.compose.createLoadingDialog
import app.dialog.ui.AppBar
import app.dialog.ui.showConfirmDialog
import app.mvvm.UiController
import app.recharge2.DialogDisposable
import app.widget.ErrorPage
import app.widget.LoadingPage
import app.widget.toViewState
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.finishWithResultOK
import com.xiaojinzi.support.ktx.toStringItemDto
import com.xiaojinzi.support.ktx.toast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import usecase.confirmDialogResult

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

@Composable
fun RechargeScreen() {

    val context = LocalContext.current

    val incomeContent: @Composable BoxScope.(IncomeViewModel) -> Unit = { vm ->
        IncomeContent(context = context, vm = vm)
    }

    val vm = viewModel<IncomeViewModel>()

    // A view model without paging state has no initial load to wait for, so its content shows at
    // once.
    val pageInitState: ViewState = if (vm is PagingStateUseCase) {
        vm.pageInitState.toViewState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }

    // Null here means no confirm dialog is shown for view models that cannot request one.
    val confirmDialog: ShowConfirmDialog? = if (vm is PagingStateUseCase) {
        vm.confirmDialog.bindState(initial = null)
    } else {
        null
    }

    // Created once and kept across recompositions; DialogDisposable clears this holder when the
    // screen leaves composition.
    val dialogHolder = remember {
        mutableStateOf<Dialog?>(
            value = createLoadingDialog(context)
        )
    }

    // Keyed on Unit, so the dialog is dismissed only when the screen leaves composition, not on
    // recomposition.
    DisposableEffect(key1 = Unit) {
        DialogDisposable(dialogHolder = dialogHolder)
    }

    // 这样的代码，只会执行一次
    LaunchedEffect(Unit) {
        // These collectors run in the effect's scope and are cancelled with it when the screen
        // leaves composition.
        if (vm is UiController) {
            vm.finishEvent.onEach {
                context.finishWithResultOK()
            }.launchIn(scope = this)
            vm.loadingDialog.onEach { show ->
                if (show) {
                    // A null holder gives null == false, which is false, so nothing is shown after
                    // disposal; an already visible dialog is not shown twice.
                    if (dialogHolder.value?.isShowing == false) {
                        dialogHolder.value?.show()
                    }
                } else {
                    dialogHolder.value?.dismiss()
                }
            }.launchIn(scope = this)
            vm.tip.onEach { tip: TipBean ->
                val toastContent = tip.content.contentWithContext(app)
                app.toast(toastContent)
            }.launchIn(scope = this)
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth(fraction = 1F).fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {

        when (pageInitState) {
            // STATE_INIT shows the same loading page as STATE_LOADING.
            ViewState.STATE_INIT,
            ViewState.STATE_LOADING, -> LoadingPage(Modifier, 60)
            ViewState.STATE_ERROR -> {
                // The whole error area is the retry target; retryInit is only reached when the
                // view model supports paging state.
                Box(
                    modifier = Modifier.fillMaxSize().clickable {
                        (vm as? PagingStateUseCase)?.retryInit()
                    },
                    contentAlignment = Alignment.Center
                ) {
                    ErrorPage()
                }
            }
            ViewState.STATE_SUCCESS -> {
                incomeContent(vm)
            }
            else -> {}
        }


        // The dialog stays composed while the view model exposes a request; both buttons report
        // their choice back to the view model.
        if (confirmDialog != null) {
            showConfirmDialog(
                negativeText = confirmDialog.negative,
                positiveText = confirmDialog.positive,
                title = confirmDialog.title,
                message = confirmDialog.content,
                cancel = {
                    confirmDialogResult(vm, ConfirmAction.CONFIRM_DIALOG_CANCEL)
                },
                confirm = {
                    confirmDialogResult(vm, ConfirmAction.CONFIRM_DIALOG_OK)
                },
            )
        }
    }

}
