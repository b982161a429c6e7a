/*
 * Renders the page body and wires it to MyPageViewModel and the current user from UserService,
 * which together set the anchor and user flags passed to ContentLambda. When the view model is a
 * BaseViewModel, finish, loading and tip flows are collected for as long as the composable stays
 * in composition, and the loading flow drives one remembered loading dialog. When it is a
 * PagingStateUseCase, its dialog flow drives a confirm dialog whose buttons send CANCEL or CONFIRM
 * back into its result flow. ItemRow is a reusable clickable row with an icon, a label and a
 * trailing arrow.
 */
package app.myview

import android.app.Dialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.readString
import app.dialog.ui.showConfirmDialog
import app.loading.LoadingDialog
import feedback.UserRole
import app.mvvm.BaseViewModel
import app.service2.UserService
import app.support.initPageState
import app.text.stringContent
import app.colors.AppColors
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun CommonContentView() {
    val context = LocalContext.current
    // Starts as null until the user flow first emits, so on the first frame both role flags below
    // are false.
    val currentInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto
        .collectAsState(null)

    // A null user or a role other than Anchor or User leaves both flags false.
    val isAnchor = currentInfo.value?.userType == UserRole.Anchor
    val isUser = currentInfo.value?.userType == UserRole.User
    // Rebuilt on each recomposition with the current flags, while currentInfo stays a State so
    // later reads see newer user values.
    val content = ContentLambda(isAnchor, currentInfo, context, isUser)
    val pageViewModel: MyPageViewModel = viewModel<MyPageViewModel>()
    // Null when the view model does not implement PagingStateUseCase, which turns off the confirm
    // dialog below.
    val pageViewModelAsUseCase = pageViewModel as? PagingStateUseCase
    val viewState = pageViewModelAsUseCase?.let {
        initPageState(pageViewModelAsUseCase.pageInitState, PageInitState.INIT_NORMAL)
    } ?: ViewState.STATE_SUCCESS
    val confirmDialog: ShowConfirmDialog? = pageViewModelAsUseCase?.let {
        // A null value, including before the first emission, means no confirm dialog is shown.
        pageViewModelAsUseCase.dialogFlow.collectAsState(null).value
    }
    // Remembered so one dialog instance survives recompositions and the loading collector always
    // targets the same window.
    val queue = remember {
        mutableStateOf<Dialog?>(
            LoadingDialog(context)
        )
    }
    // Keyed on Unit, so cleanup runs only when the composable leaves composition; clearing the
    // reference makes later loading emissions do nothing.
    DisposableEffect(Unit) {
        onDispose {
            queue.value?.dismiss()
            queue.value = null
        }
    }
    // Keyed on Unit, so the collectors start once and are cancelled with this effect's scope when
    // the composable is disposed.
    LaunchedEffect(Unit) {
        if (pageViewModel is BaseViewModel) {
            // Each finish event tries to close the activity behind the composable's context.
            pageViewModel.finishEvents.onEach {
                tryFinishActivity(context)
            }.launchIn(this)
            // Shows or hides the loading dialog as the loading state changes
            pageViewModel.loadingState.onEach {
                if (it) {
                    // The isShowing check stops repeated true values from calling show again on a
                    // dialog that is already visible.
                    queue.value?.let { dialog ->
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                } else {
                    queue.value?.dismiss()
                }
            }.launchIn(this)
            // Both showing the tip and reading its text resource use the application context.
            pageViewModel.tipEvents.onEach { tip ->
                tip.showTip(appContext(), tip.content.readString(appContext()))
            }.launchIn(this)
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // visible is fixed at true, so the content always stays shown and the exit transition
        // never runs.
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Passes the enclosing Box as the BoxScope receiver that ContentLambda needs.
            content(
                this@Box,
                pageViewModel
            )
        }
    }
    // tryEmit does not suspend, so each button click pushes its ConfirmAction into resultFlow
    // without waiting on a coroutine.
    confirmDialog?.let { confirmData ->
        showConfirmDialog(
            title = confirmData.title,
            content = confirmData.content,
            cancelText = confirmData.negative,
            confirmText = confirmData.positive,
            onDismiss = {
                (pageViewModel as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL)
            },
            onConfirmClick = {
                (pageViewModel as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
            }
        )
    }
}

@Composable
fun ItemRow(
    modifier: Modifier = Modifier,
    iconPadding: Dp = 0.dp,
    iconRes: Int,
    name: StringItemDto,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the chain, so the padded area also responds to taps.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(start = 18.dp, top = 13.dp, end = 12.dp, bottom = 13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(18.dp).padding(iconPadding)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            name.stringContent(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                color = AppColors.itemText,
                fontSize = 15.sp
            )
        )
        // The weighted spacer takes the leftover width and pushes the arrow to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.res_arrow_right1),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )
    }
}

/**
 * Shows the page inside a Scaffold with an empty top bar.
 */
@Preview
@Composable
fun Preview() {
    Scaffold(
        topBar = { },
        content = {
            CommonContentView()
        }
    )
}
