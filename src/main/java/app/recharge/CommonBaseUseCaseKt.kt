/*
 * Builds a page from three pieces: the current user read from UserService as Compose state, a
 * CommonUseCaseDelegate view model, and one remembered loading dialog. All three go to the shared
 * page frame, whose content slot draws VipContentView. The same dialog state is given to both the
 * dialog effect and the UI-event collector.
 */
package app.recharge

import android.app.Dialog
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.service2.UserService
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView as PageFrame
import com.xiaojinzi.module.base.usecase.collectUiEvents
import dialog.LoadingDialog

@Composable
fun PreviewCommonContentView(
    ) {
    Scaffold {
        CommonContentView()
    }
}

@Composable
fun CommonContentView(
    ) {

    val context = LocalContext.current

    // Starts as null until the service's flow emits, so VipContentView must accept a missing user.
    val userInfo: UserInfoResDto? by ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto
        .collectAsState(initial = null)

    val content: @Composable BoxScope.(CommonUseCaseDelegate) -> Unit = { vm ->
        VipContentView(vm, context, userInfo)
    }

    val viewModel = viewModel<CommonUseCaseDelegate>()
    // 加载中弹窗, 跟随页面销毁
    val dialogState = remember {
        // remember keeps this one dialog across recompositions; DialogDisposer later dismisses it
        // and sets the state to null.
        mutableStateOf<Dialog?>(LoadingDialog(context))
    }
    // The common page frame (loading, error and retry, tips, confirm dialog) over the Activity's
    // view model, with the page's own disposer of its loading dialog.
    PageFrame(
        vm = viewModel,
        dialogEffect = { DialogDisposer(dialogState) },
        collect = { collectUiEvents(viewModel, context, dialogState) },
        content = content,
    )
}
