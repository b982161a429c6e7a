package app.invite2

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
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
import app.base.compose.CommonErrorView
import app.base.compose.CommonLoadingView
import app.base.compose.useObserveAsState
import app.base.ktx.dialog
import app.emo.dialog.showConfirmDialog
import app.modifier.clickableNoRipple
import app.service2.UserService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import usecase.PagingStateUseCase

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun InviteScaffold() {
  androidx.compose.material.Scaffold(
    topBar = { InviteTitleBar() },
    backgroundColor = MaterialTheme.colors.background,
    content = { InviteScreen() },
  )
}

@Composable
fun InviteScreen() {
  // collectAsState(null) yields null until the first emission, so streamer-only fields stay hidden
  // until then.
  val userInfoState = ServiceManager.requiredGet(UserService::class.java)
    .userInfoObservableDto.collectAsState(null)
  
  val context = LocalContext.current
  val vm = viewModel<InviteViewModelDelegate>()
  
  // Only a PagingStateUseCase exposes a page state. Any other view model is treated as already
  // successful and goes straight to content.
  val viewState = if (vm is PagingStateUseCase) {
    useObserveAsState(vm.pageStateFlow, PageInitState.INIT_NORMAL)
  } else {
    ViewState.STATE_SUCCESS
  }
  
  // 弹窗
  val dialog = if (vm is PagingStateUseCase) {
    // Only a paging view model can supply dialog data. A null value means no dialog is drawn.
    vm.dialog(null)
  } else {
    null
  }
  
  // 页面销毁时释放 Context
  val contextState = remember {
    mutableStateOf<Context?>(context)
  }
  DisposableEffect(Unit) {
    onDispose {
      contextState.value = null
    }
  }
  // This runs once per entry into composition and hands over both the Context and the holder that
  // will be cleared.
  LaunchedEffect(Unit) {
    (vm as? PagingStateUseCase)?.bindContext(context, contextState)
  }
  
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .fillMaxHeight(),
    contentAlignment = Alignment.Center,
  ) {
    when (viewState) {
      // 等待初始化、加载中都显示加载页面
      ViewState.STATE_INIT,
      ViewState.STATE_LOADING -> {
        CommonLoadingView(Modifier, 60.dp)
      }
      
      // 初始化失败的时候显示错误页面
      ViewState.STATE_ERROR -> {
        // A tap anywhere on the error page triggers a retry, without a ripple.
        Box(
          modifier = Modifier
            .fillMaxSize()
            .clickableNoRipple {
              (vm as? PagingStateUseCase)?.retry()
            },
          contentAlignment = Alignment.Center,
        ) {
          CommonErrorView()
        }
      }
      
      // 初始化成功的时候，展示内容
      ViewState.STATE_SUCCESS -> {
        InviteScreenContent(context, userInfoState, vm)
      }
      
      else -> {}
    }
  }
  // The dialog is composed after the Box so it is drawn above the page content.
  dialog?.run {
    showConfirmDialog(
      negative = negative,
      positive = positive,
      title = title,
      content = content,
      onNegativeClick = {
        (vm as? PagingStateUseCase)?.onDialogNegative()
      },
      onPositiveClick = {
        (vm as? PagingStateUseCase)?.onDialogPositive()
      },
    )
  }
}
