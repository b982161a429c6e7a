/*
 * Builds the notices screen: a top bar with a back icon and two tab labels above a two-page
 * horizontal pager, placed inside the shared page frame. The public function connects the view
 * model's finish, loading and tip flows to closing the page, showing or hiding the loading dialog,
 * and showing toasts. It also passes retry, cancel and confirm on to the paging use case. The
 * inner view keeps the pager and the view model's tab index in step: the index drives an animated
 * scroll, and a collector started with the pager state runs alongside it.
 */
package app.notification.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.contentWithContext
import io.clickableItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mvvm.UiController
import app.colors.AppColors
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import androidx.lifecycle.ViewModel
import com.xiaojinzi.module.base.usecase.CommonContentView as CommonPageFrame

/**
 * The notices page (its tabs and pager) in the common page frame of [NotificationStateHolder], run
 * with this page's pieces: the loading dialog's disposer ([DialogDisposableEffect]) and a finish
 * event closing the page ([ContextActionRunner]).
 */
@Composable
fun CommonContentView() {
  val context = LocalContext.current
  val viewModel = viewModel<NotificationStateHolder>()
  // Upcasting to ViewModel and then safe-casting gives null when the holder does not implement the
  // interface. In that case the events block returns early and no flow is collected.
  val uiController = viewModel as ViewModel as? UiController
  // If this cast gives null, the retry, cancel and confirm callbacks below do nothing.
  val pagingState = viewModel as ViewModel as? PagingStateUseCase
  // The events lambda has a coroutine scope as its receiver, so every launchIn(this) collector
  // stops when that scope ends.
  CommonPageFrame(
    vm = viewModel,
    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
    dialogEffect = { loadingDialog -> { DialogDisposableEffect(loadingDialog) } },
    events = { loadingDialog ->
      if (uiController == null) return@CommonPageFrame
      uiController.finishEvents
        .onEach { ContextActionRunner(context).invoke() }
        .launchIn(this)
      uiController.loadingState
        .onEach { isShow ->
          if (isShow) {
            // The dialog is shown only when it exists and is known to be hidden. A null dialog
            // makes the comparison false, so nothing is shown.
            if (loadingDialog.value?.isShowing == false) {
              loadingDialog.value?.show()
            }
          } else {
            // The safe call makes a hide request a no-op while no dialog exists.
            loadingDialog.value?.dismiss()
          }
        }
        .launchIn(this)
      uiController.tipEvents
        .onEach { tip ->
          Toast.makeText(app, tip.content.contentWithContext(app), Toast.LENGTH_SHORT).show()
        }
        .launchIn(this)
    },
    onRetry = { pagingState?.retryInit() },
    onCancel = { pagingState?.resultFlow?.tryEmit(ConfirmAction.CANCEL) },
    onConfirm = { pagingState?.resultFlow?.tryEmit(ConfirmAction.CONFIRM) },
  ) { vm ->
    ContentView(context = context, vm = vm)
  }
}

/**
 * The accompanist pager APIs need this opt-in.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun ContentView(context: Context, vm: NotificationStateHolder) {
  // Until the flow emits, index 0 is used, so the first frame highlights the assistant tab.
  val selectIndex by vm.tabIndexFlow.collectAsState(initial = 0)
  // The pager's scroll reads the selected tab through this state.
  val selectIndexState = rememberUpdatedState(selectIndex)
  // Index 1 maps to pager page 1 and index 0 to page 0. Any other value highlights neither label.
  val isSystemNotificationSelected = selectIndex == 1
  val isEmoAssistantSelected = selectIndex == 0
  // The pager starts on page 0, which matches the initial index, so no scroll is launched on the
  // first frame.
  val pagerState = rememberPagerState()
  // Keep the pager on the tab the view model has selected
  if (pagerState.currentPage != selectIndex) {
    // The selected tab keys this animation, so a new selection restarts it while the two disagree.
    // The effect leaves composition, and is cancelled, as soon as the two match.
    LaunchedEffect(selectIndex) {
      AnimateScrollCoroutine(pagerState, selectIndexState)
    }
  }
  // Keying on the pager state starts the collector once. It restarts only if the state object
  // changes and is cancelled when this view leaves composition.
  LaunchedEffect(pagerState) {
    SystemNotificationCollector(pagerState, vm).collectIn(this)
  }
  Column(
    modifier = Modifier.fillMaxSize(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .statusBarsPadding()
        .padding(vertical = 10.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The back icon runs the same runner that the finish events use.
      Icon(
        painter = painterResource(id = R.drawable.res_back1),
        contentDescription = null,
        modifier = Modifier
          .clickableItem(onClick = ContextActionRunner(context))
          .padding(start = 12.dp)
          .size(width = 11.dp, height = 20.dp),
        tint = AppColors.itemText,
      )
      // Three equal-weight spacers share the free width, so the two labels sit evenly spaced
      // between the icon and the end of the row.
      Spacer(modifier = Modifier.weight(weight = 1f))
      Box(modifier = Modifier.wrapContentSize()) {
        Text(
          text = stringResource(id = R.string.res_str_emo_assistant),
          modifier = Modifier.clickableItem(onClick = SelectFirstTab(vm)),
          textAlign = TextAlign.Start,
          style = TextStyle(
            color = if (isEmoAssistantSelected) AppColors.tabTextSelected else AppColors.tabTextNormal,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
          ),
        )
      }
      Spacer(modifier = Modifier.weight(weight = 1f))
      // Only this label's colour depends on selectIndex being 1. For example, an index of 1 gives
      // the selected colour here and the normal colour on the first label.
      Text(
        text = stringResource(id = R.string.res_str_system_notification),
        modifier = Modifier.clickableItem(onClick = SelectSecondTab(vm)),
        textAlign = TextAlign.Start,
        style = TextStyle(
          color = if (isSystemNotificationSelected) AppColors.tabTextSelected else AppColors.tabTextNormal,
          fontSize = 17.sp,
          fontWeight = FontWeight.Bold,
        ),
      )
      Spacer(modifier = Modifier.weight(weight = 1f))
    }
    // The count of 2 must stay equal to the number of tab labels; otherwise the selected index
    // could point at a page that does not exist.
    HorizontalPager(
      count = 2,
      state = pagerState,
    ) { page ->
      when (page) {
        // Any page other than 0 falls through to the system notification view.
        0 -> UserMessageNotificationView()
        else -> SystemMessageNotificationView()
      }
    }
  }
}

@Composable
fun CommonContentViewPreview() {
  // The preview renders the whole page, so it gets its view model through viewModel() just as the
  // real screen does.
  CommonContentView()
}
