/*
 * Builds the main tab screen. CommonContentView reads the user info, tab list and selected tab
 * from services found through ServiceManager and obtains a MainViewModelDelegate. It then draws
 * MainTabContent and a notice overlay inside a fading box. When the view model is a UiController,
 * its finish, loading and tip streams are routed to the activity, a LoadingDialog and toasts. When
 * it is a CommonDialogUseCase, its confirm dialog is shown and the user's choice is sent back
 * through resultFlow. NoticeDialogContent draws a modal card while the delegate's state flow holds
 * a value.
 */
package app.maintab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.hh.emo.base.service.MainTabDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import theme.ButtonColor
import theme.MaskColor
import theme.NoticeContentColor
import theme.NoticeTitleColor
import usecase.CommonDialogUseCase
import usecase.ConfirmAction
import app.loading.LoadingDialog
import app.mvvm.UiController
import app.dialog.ui.showConfirmDialog
import android.widget.Toast
import app.modifier.roundedClip
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.service2.AppCacheService
import app.service2.MainTabObservables
import app.service2.UserService

@Composable
@Suppress("FunctionName")
fun CommonContentView(){
    val context = LocalContext.current
    // This is kept as a State and read later through m1.value inside the content lambda. Because
    // it starts as null, isStreamer is false until user info arrives, so the coin entry is shown
    // at first.
    val m1 = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.collectAsState(null)
    // Until the tab flows emit, the tab list is empty and Home is the selected tab.
    val m2 by ServiceManager.requiredGet(MainTabObservables::class.java).mainTabListObservableDto.collectAsState(emptyList<MainTabDto>())
    val m3 by ServiceManager.requiredGet(MainTabObservables::class.java).tabIndexBehaviorObservableDto.collectAsState(MainTabDto.Home)
    // This body is invoked later inside the Box with the view model. The badge map holds only the
    // Message tab, with the delegate's count, which starts at 0.
    val content: @Composable BoxScope.(MainViewModelDelegate) -> Unit = { vm ->
        val count = vm.delegate.getCountFlow().collectAsState(0)
        val videoCardCount = ServiceManager.requiredGet(AppCacheService::class.java).videoCardCountObservableDto.collectAsState(null)
        val isStreamer = m1.value?.isStreamer() == true
        MainTabContent(
            selectedTab = rememberUpdatedState(m3),
            tabs = rememberUpdatedState(m2),
            badgeCounter = rememberUpdatedState(mapOf(MainTabDto.Message to count.value)),
            // Streamers never see the video-card entry.
            showCoinEntry = rememberUpdatedState(!isStreamer),
            coinCount = videoCardCount,
            viewModel = vm,
            localContext = context,
            modifier = Modifier.fillMaxSize(),
        )
        NoticeDialogContent(vm = vm)
    }
    // The view model is scoped to the nearest ViewModelStoreOwner, so recomposition reuses the
    // same instance.
    val vm = viewModel<MainViewModelDelegate>()
    if (vm is CommonDialogUseCase) {
        vm.pageInitState.collectAsState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // A view model that is not a CommonDialogUseCase always yields null here, so no confirm dialog
    // is ever shown for it.
    val dialog: ShowConfirmDialog? = if (vm is CommonDialogUseCase) {
        vm.dialogFlow.collectAsState(null).value
    } else {
        null
    }
    val context2 = LocalContext.current
    // The LoadingDialog is created once with the current context and kept across recompositions;
    // only its visibility changes afterwards.
    val loadingDialog = remember {
        mutableStateOf<LoadingDialog?>(LoadingDialog(context2))
    }
    // Dismisses the loading dialog when this composable leaves composition, so it is not left on
    // screen.
    DisposableEffect(Unit) {
        onDispose {
            loadingDialog.value?.dismiss()
        }
    }
    // With Unit as the key, the collectors start once. Because launchIn uses the LaunchedEffect
    // scope, all three are cancelled together when the composable leaves composition.
    LaunchedEffect(key1 = Unit, block = {
        (vm as? UiController)?.apply {
            finishEvents.onEach {
                // Each finish event asks this context to finish its activity.
                context2.tryFinishActivity()
            }.launchIn(this@LaunchedEffect)
            // A true value shows the loading dialog and a false value dismisses it. Repeated true
            // values do not show it twice.
            loadingState.onEach {
                if (it) {
                    val currentDialog = loadingDialog.value
                    // only show when not already visible
                    if (currentDialog != null && !currentDialog.isShowing) {
                        loadingDialog.value?.show()
                    }
                } else {
                    loadingDialog.value?.dismiss()
                }
            }.launchIn(this@LaunchedEffect)
            tipEvents.onEach {
                // Both the toast and the text resolution use the application context, not the
                // composable's context.
                Toast.makeText(appContext(), it.content.contentWithContext(appContext()), Toast.LENGTH_SHORT).show()
            }.launchIn(this@LaunchedEffect)
        }
    })
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // The visible flag is fixed at true, so the fade-in plays only on first appearance, and
        // this value never triggers the exit animation.
        AnimatedVisibility(visible = true, enter = fadeIn(), exit = fadeOut(), content = {
            content(this@Box, vm)
        })
    }
    // The dialog is re-evaluated on every recomposition while a value is present. Cancel emits
    // CANCEL and confirm emits CONFIRM; tryEmit does not suspend, and its Boolean result is
    // ignored.
    if (dialog != null) {
        val title = dialog.title
        val dialogContent = dialog.content
        showConfirmDialog(
            dialog.negative,
            dialog.positive,
            title,
            dialogContent,
            {
                (vm as? CommonDialogUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL)
            },
            {
                (vm as? CommonDialogUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
            })
    }
}

/**
 * The preview calls the real view, so it needs the same services and view model to be available.
 */
@Composable
fun CommonContentPreview(){
    CommonContentView()
}

@Composable
fun NoticeDialogContent(vm: MainViewModelDelegate){
    // A null value draws nothing, and any non-null notice shows the card.
    val dialog = vm.delegate.getStateFlow().collectAsState(null).value
    if (dialog != null) {
        // The full-size mask covers the tab content because it is drawn after it in the same box.
        Box(modifier = Modifier.fillMaxSize().background(MaskColor)) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 38.dp)
                    .clip(RoundedCornerShape(5))
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White),
            ) {
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = stringResource(R.string.res_str_notice),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Start,
                    style = TextStyle(color = NoticeTitleColor, fontSize = 16.sp, fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // A missing notice text shows an empty body, which still takes at least 160 dp of
                // height.
                val content = dialog.content ?: ""
                Text(
                    text = content,
                    modifier = Modifier
                        .padding(horizontal = 14.dp)
                        .heightIn(min = 160.dp, max = 220.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyle(color = NoticeContentColor, fontSize = 14.sp, fontWeight = FontWeight.Normal),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Because the clip comes before clickable, the touch feedback is rounded. Because
                // the vertical padding comes after clickable, the click area includes the padded
                // height.
                Text(
                    text = stringResource(R.string.res_str_i_got_it),
                    modifier = Modifier
                        .padding(horizontal = 35.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .roundedClip()
                        .clickable {
                            // The card does not hide itself; it stays until the delegate's state
                            // flow emits null.
                            vm.delegate.closeNotice()
                        }
                        .background(ButtonColor)
                        .padding(vertical = 12.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium),
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
