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
import com.xiaojinzi.support.ktx.tryFinishActivity
import dialog.showConfirmDialog
import ext.clickableNoRipple
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loading.LoadingDialog
import app.mvvm.UiController
import stateview.ErrorView
import stateview.LoadingView
import stateview.collectViewState
import theme.IconColor
import theme.TextSelectedColor
import theme.TextUnselectedColor
import usecase.ConfirmDialogResultType
import usecase.PagingStateUseCase

@Composable
fun CommonContentView() {
  val context = LocalContext.current
  val viewModel = viewModel<NotificationStateHolder>()
  // Paging view models start from INIT_NORMAL. Any other view model goes straight to the success
  // content.
  val state: ViewState = if (viewModel is PagingStateUseCase) {
    viewModel.pageInitState.collectViewState(PageInitState.INIT_NORMAL)
  } else {
    ViewState.STATE_SUCCESS
  }
  val dialog: ShowConfirmDialog? = if (viewModel is PagingStateUseCase) {
    // remember keeps one flow instance across recompositions, so collectAsState does not restart
    // its collection each time.
    remember(viewModel) { viewModel.pageConfirmDialogFlow }.collectAsState(initial = null).value
  } else {
    null
  }
  // One dialog lives for the whole composition. It is dismissed on dispose so its window does not
  // outlive the screen.
  val loadingDialog = remember { mutableStateOf<LoadingDialog?>(LoadingDialog(context)) }
  DisposableEffect(Unit) {
    onDispose {
      loadingDialog.value?.dismiss()
    }
  }
  // Collectors launched into this effect's scope run while the screen is composed and are
  // cancelled when it leaves.
  LaunchedEffect(Unit) {
    if (viewModel is UiController) {
      viewModel.finishEvents
        .onEach {
          context.tryFinishActivity()
        }
        .launchIn(this)
      viewModel.loadingState
        .onEach { isShow ->
          if (isShow) {
            // A null dialog also skips show(), because null is not equal to false.
            if (loadingDialog.value?.isShowing == false) {
              loadingDialog.value?.show()
            }
          } else {
            loadingDialog.value?.dismiss()
          }
        }
        .launchIn(this)
      viewModel.tipEvents
        .onEach { tip ->
          Toast.makeText(app, tip.content.contentWithContext(app), Toast.LENGTH_SHORT).show()
        }
        .launchIn(this)
    }
  }
  Box(
    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
    contentAlignment = Alignment.Center,
  ) {
    when (state) {
      ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
        LoadingView(Modifier, 60)
      }

      ViewState.STATE_ERROR -> {
        // The whole area is tappable to retry. It does nothing if the view model does not page.
        Box(
          modifier = Modifier
            .fillMaxSize()
            .clickableNoRipple {
              (viewModel as? PagingStateUseCase)?.retryInit()
            },
          contentAlignment = Alignment.Center,
        ) {
          ErrorView()
        }
      }

      ViewState.STATE_SUCCESS -> {
        ContentView(context = context, vm = viewModel)
      }

      else -> {}
    }
  }
  // The dialog stays up while the latest emitted value is non-null. The button choice goes back
  // through resultFlow.
  dialog?.also {
    showConfirmDialog(
      negative = it.negative,
      positive = it.positive,
      title = it.title,
      content = it.content,
      onCancel = {
        (viewModel as? PagingStateUseCase)?.resultFlow?.value = ConfirmDialogResultType.CANCEL
      },
      onConfirm = {
        (viewModel as? PagingStateUseCase)?.resultFlow?.value = ConfirmDialogResultType.CONFIRM
      },
    )
  }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun ContentView(context: Context, vm: NotificationStateHolder) {
  val selectIndex by vm.tabIndexFlow.collectAsState(initial = 0)
  // Tab indices are 0 for the assistant and 1 for system notifications. They must match the pager
  // pages below.
  val isSystemNotificationSelected = selectIndex == 1
  val isEmoAssistantSelected = selectIndex == 0
  val pagerState = rememberPagerState()
  // Keep the pager on the tab the view model has selected
  if (pagerState.currentPage != selectIndex) {
    // The null key starts this animation once each time the pager and the selected tab disagree.
    // The effect leaves composition, and is cancelled, as soon as the two match.
    LaunchedEffect(null) {
      pagerState.animateScrollToPage(page = selectIndex)
    }
  }
  // Swipes reach the view model through this collector. When a tab click drives the pager,
  // selectTab gets the index it already holds.
  LaunchedEffect(pagerState) {
    snapshotFlow { pagerState.currentPage }.collect {
      vm.selectTab(index = it)
    }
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
      Icon(
        painter = painterResource(id = R.drawable.res_back1),
        contentDescription = null,
        modifier = Modifier
          .clickableNoRipple {
            (context as? Activity)?.finish()
          }
          .padding(start = 12.dp)
          .size(width = 11.dp, height = 20.dp),
        tint = IconColor,
      )
      Spacer(modifier = Modifier.weight(weight = 1f))
      Box(modifier = Modifier.wrapContentSize()) {
        Text(
          text = stringResource(id = R.string.res_str_emo_assistant),
          modifier = Modifier.clickableNoRipple {
            vm.selectTab(index = 0)
          },
          textAlign = TextAlign.Start,
          style = TextStyle(
            color = if (isEmoAssistantSelected) TextSelectedColor else TextUnselectedColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
          ),
        )
      }
      Spacer(modifier = Modifier.weight(weight = 1f))
      Text(
        text = stringResource(id = R.string.res_str_system_notification),
        modifier = Modifier.clickableNoRipple {
          vm.selectTab(index = 1)
        },
        textAlign = TextAlign.Start,
        style = TextStyle(
          color = if (isSystemNotificationSelected) TextSelectedColor else TextUnselectedColor,
          fontSize = 17.sp,
          fontWeight = FontWeight.Bold,
        ),
      )
      Spacer(modifier = Modifier.weight(weight = 1f))
    }
    // Page 0 shows the assistant, and every other page shows system notifications.
    HorizontalPager(
      count = 2,
      state = pagerState,
    ) { page ->
      when (page) {
        0 -> EmoAssistantView()
        else -> SystemNotificationView()
      }
    }
  }
}

@Composable
fun CommonContentViewPreview() {
  CommonContentView()
}
