/*
 * Builds the invited users page: InviteScaffold wraps InviteScreen in a Material Scaffold with the
 * shared title bar. InviteScreen gathers the view model, the current user's info and a loading
 * dialog, hands them to CommonContentView with retry, cancel and confirm actions bound to the view
 * model, and draws InviteScreenContent with the loaded view model.
 */
package app.invite2

import android.app.Dialog
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingDialog
import app.service2.UserService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * The invited users page: the title bar over the list of the users the user invited.
 */
@Composable
fun InviteScaffold() {
  androidx.compose.material.Scaffold(
    topBar = InviteTitleComposables.titleLambda,
    backgroundColor = MaterialTheme.colors.background,
    content = { InviteScreen() },
  )
}

/**
 * The invited users in the common page frame of [InviteViewModelDelegate].
 */
@Composable
fun InviteScreen() {
  // Starts as null until the user service's flow emits, so item rows treat a missing user as not a
  // streamer.
  val userInfoState = ServiceManager.requiredGet(UserService::class.java)
    .userInfoObservableDto.collectAsState(null)
  val context = LocalContext.current
  val vm = viewModel<InviteViewModelDelegate>()
  // remember keeps one dialog across recompositions; it is created up front with the current
  // context and held as nullable state shared by the dialog effect and the collector.
  val dialogState = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }
  CommonContentView(
    vm = vm,
    dialogEffect = DialogDisposableEffect(dialogState),
    collect = { CommonContentViewCollector(this, vm, context, dialogState) },
    onRetry = DismissInviteAction(vm),
    onCancel = CancelInviteAction(vm),
    onConfirm = ConfirmInviteAction(vm),
    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
  ) { loaded ->
    InviteScreenContent(context = context, userInfoState = userInfoState, vm = loaded)
  }
}
