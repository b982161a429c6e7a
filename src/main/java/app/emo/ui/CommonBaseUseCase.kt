/*
 * Two composables: a user photo card and a screen body driven by a view model. UserInfoCard draws
 * a clipped photo that, when a user is given, opens that user's detail route on tap.
 * CommonContentView obtains an AppUpdateViewModel and reads its init state to choose between a
 * loading view, a tappable error view and the success layout of header, texts and item list. A
 * one-shot effect turns the model's finish, loading and tip flows into side effects: it finishes
 * the activity, shows or hides a plain Dialog, and forwards each tip. A confirm dialog is drawn
 * above the content while the model offers dialog info, and the user's choice is written back to
 * the model's result flow.
 */
package app.emo.ui

import android.app.Dialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.resolveString
import com.xiaojinzi.support.ktx.tryFinishActivity
import app.dialog.ui.ConfirmDialog
import extension.clickableNoRipple
import helper.openRoute
import image.NetworkImage
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.DescColor
import theme.SubDescColor
import theme.TitleColor
import app.mvvm.BaseViewModel
import widget.ErrorContent
import widget.LoadingView

/**
 * With a null userInfo the box is empty and clicking is disabled, so the card is a clipped
 * placeholder of whatever size the caller's modifier gives.
 */
@Composable
fun UserInfoCard(modifier: Modifier = Modifier, userInfo: UserInfoResDto? = null) {
    val dto = userInfo

    val context = androidx.compose.ui.platform.LocalContext.current

    Box(modifier = modifier
        .clip(MaterialTheme.shapes.small)
        .clickable(enabled = dto != null) {
            // The route opens only when userId is non-null, passing the id under the key
            // targetUserId.
            dto?.userId?.let { openRoute(context, "user/detail", "targetUserId", it) }
        }
    ) {
        // run scopes the DTO so userPhotoUrl is read from it, and the image fills the clipped box.
        dto?.run {
            NetworkImage(
                modifier = Modifier.fillMaxSize(),
                model = userPhotoUrl,
                filterQuality = FilterQuality.Low,
            )
        }
    }



}

/**
 * The layout depends on the view model's state: if the model does not implement
 * PagingStateUseCase, the state falls back to STATE_SUCCESS and the confirm dialog never appears.
 */
@Composable
fun CommonContentView(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // viewModel returns the instance scoped to the current owner, so recompositions reuse the same
    // model and its flows.
    val vm = viewModel<AppUpdateViewModel>()
    // 初始化的状态
    val viewState = (vm as? PagingStateUseCase)
        ?.pageInitState
        ?.collectAsState(PageInitState.INIT_NORMAL)
        ?.value
        ?.state
        ?: ViewState.STATE_SUCCESS
    // This stays null when the model lacks the use case; a null value inside the state means no
    // confirm dialog is drawn.
    val confirmDialogInfoCollection = (vm as? PagingStateUseCase)
        ?.confirmDialogInfo
        ?.collectAsState(null)
    // remember keeps one Dialog per composition, so the loading flow always toggles the same
    // window.
    val dialogState = remember {
        mutableStateOf<Dialog?>(Dialog(context))
    }
    // Dismissing on dispose stops a still-showing loading dialog from staying up after this view
    // leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            dialogState.value?.dismiss()
        }
    }
    // Keyed on Unit, the effect starts once, and every collector launched in its scope is
    // cancelled when the composable leaves.
    LaunchedEffect(Unit) {
        (vm as? BaseViewModel)?.let { vm ->
            vm.finishEvents
                .onEach {
                    context.tryFinishActivity()
                }
                .launchIn(this)
            vm.loadingState
                .onEach {
                    // The isShowing check means repeated true values do not call show again on a
                    // dialog that is already visible.
                    if (it) {
                        dialogState.value
                            ?.takeIf {
                                !it.isShowing
                            }
                            ?.show()
                    } else {
                        dialogState.value
                            ?.dismiss()
                    }
                }
                .launchIn(this)
            vm.tipEvents
                .onEach { tipBean ->
                    android.support.v4.media.a_2.b(
                        tipBean,
                        appContext(),
                        resolveString(tipBean.content, appContext())
                    )
                }
                .launchIn(this)

        }
    }


    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // Any state not listed here falls to the empty else branch and draws nothing inside the
        // centered box.
        when (viewState) {
            ViewState.STATE_INIT,
            ViewState.STATE_LOADING -> {
                LoadingView(modifier = Modifier, size = 60)
            }
            // Tapping anywhere on the error area calls retryInit, which moves the model back
            // through its init states.
            ViewState.STATE_ERROR -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple {
                            (vm as? PagingStateUseCase)?.run {
                                retryInit()
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    ErrorContent()
                }
            }
            ViewState.STATE_SUCCESS -> {
                // The list is collected only while the success branch is composed, starting from
                // an empty list until the flow emits.
                val list by vm.itemList.toFlow().collectAsState(initial = emptyList())
                Column(
                    modifier = modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(30.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        NetworkImage(
                            modifier = Modifier
                                .size(55.dp)
                                .clip(CircleShape),
                            model = R.drawable.emo_res_girl2,
                            filterQuality = FilterQuality.Low,
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Column(modifier = Modifier.wrapContentSize()) {
                            Text(
                                text = stringResource(id = R.string.res_str_choose_to_video),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.subtitle2.copy(color = TitleColor),
                            )
                            Spacer(modifier = Modifier.height(9.dp))
                            Text(
                                text = stringResource(id = R.string.res_str_desc8),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body1.copy(color = DescColor),
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = stringResource(id = R.string.res_str_desc9),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body1.copy(color = SubDescColor),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        // ItemList receives the model as well as the list, so item interactions go
                        // through the same view model.
                        ItemList(list = list, vm = vm)
                    }
                }
            }
            else -> {
            }
        }
    }
    // The dialog is composed after the Box, so it sits above the content, and it leaves
    // composition as soon as the collected value returns to null.
    confirmDialogInfoCollection
        ?.value
        ?.let { dialogInfo ->
            val title = dialogInfo.title
            val content = dialogInfo.content
            val negative = dialogInfo.negative
            val positive = dialogInfo.positive
            ConfirmDialog(
                negative = negative,
                positive = positive,
                title = title,
                content = content,
                onCancel = {
                    (vm as? PagingStateUseCase)?.resultFlow?.run {
                        // Cancel is reported only by setting resultFlow to CANCEL; nothing here
                        // clears confirmDialogInfo.
                        value = ConfirmAction.CANCEL
                    }
                },
                onConfirm = {
                    (vm as? PagingStateUseCase)?.resultFlow?.run {
                        // Confirm sets the same flow to CONFIRM.
                        value = ConfirmAction.CONFIRM
                    }
                },
            )
        }

}
